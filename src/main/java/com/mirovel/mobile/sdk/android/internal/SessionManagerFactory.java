/*
 * Dagger factory that builds a new DeviceRegistrationRemovalHandler on each get from four
 * providers. The providers are resolved only at that moment and passed in their declaration order.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionManagerFactory implements Factory {
  private final Provider<ProfileDataSource> firstProvider;
  private final Provider<AuthenticatorRegistrar3> secondProvider;
  private final Provider<SessionManager> thirdProvider;
  private final Provider<RegistrationErrorMapper> fourthProvider;

  /**
   * Private, so instances are built only through create, which stores the providers without
   * calling them.
   */
  private SessionManagerFactory(Provider<ProfileDataSource> firstProvider, Provider<AuthenticatorRegistrar3> secondProvider,
                                Provider<SessionManager> thirdProvider, Provider<RegistrationErrorMapper> fourthProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
  }

  public static SessionManagerFactory create(Provider<ProfileDataSource> firstProvider, Provider<AuthenticatorRegistrar3> secondProvider,
                                             Provider<SessionManager> thirdProvider, Provider<RegistrationErrorMapper> fourthProvider) {
    return new SessionManagerFactory(firstProvider, secondProvider, thirdProvider, fourthProvider);
  }

  @Override
  public final Object get() {
    // Each provider is called once per get. Whether handlers share dependencies therefore depends
    // on what those providers return on repeated calls.
    return new DeviceRegistrationRemovalHandler(
            firstProvider.get(), secondProvider.get(),
            thirdProvider.get(), fourthProvider.get()
    );
  }
}
