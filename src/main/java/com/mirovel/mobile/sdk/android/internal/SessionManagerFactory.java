package com.mirovel.mobile.sdk.android.internal;

import d.c.b_2;

import f.a.a_2;

public final class SessionManagerFactory implements b_2 {
  private final a_2<ProfileDataSource> firstProvider;
  private final a_2<AuthenticatorRegistrar3> secondProvider;
  private final a_2<SessionManager> thirdProvider;
  private final a_2<RegistrationErrorMapper> fourthProvider;

  private SessionManagerFactory(a_2<ProfileDataSource> firstProvider, a_2<AuthenticatorRegistrar3> secondProvider,
                                a_2<SessionManager> thirdProvider, a_2<RegistrationErrorMapper> fourthProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
  }

  /**
   * The only way to build an instance, because the constructor is private.
   */
  public static SessionManagerFactory create(a_2<ProfileDataSource> firstProvider, a_2<AuthenticatorRegistrar3> secondProvider,
                                             a_2<SessionManager> thirdProvider, a_2<RegistrationErrorMapper> fourthProvider) {
    return new SessionManagerFactory(firstProvider, secondProvider, thirdProvider, fourthProvider);
  }

  /**
   * Each get() builds a new DeviceRegistrationRemovalHandler. The four providers are resolved in
   * the order they are declared.
   */
  @Override
  public final Object get() {
    return new DeviceRegistrationRemovalHandler(
            firstProvider.get(), secondProvider.get(),
            thirdProvider.get(), fourthProvider.get()
    );
  }
}
