/*
 * Dagger factory that produces a ResetDeviceHandler from five providers: SessionManager,
 * ProfileDataSource, IdentityProviderFlow, SessionLoader and NoOpHandler. The private constructor
 * only stores the providers, so create is the only way to obtain one.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ComponentFactory3 implements Factory {

  private final Provider<SessionManager> firstProvider;

  private final Provider<ProfileDataSource> secondProvider;

  private final Provider<IdentityProviderFlow> thirdProvider;

  private final Provider<SessionLoader> fourthProvider;

  private final Provider<NoOpHandler> fifthProvider;

  private ComponentFactory3(Provider<SessionManager> firstProvider, Provider<ProfileDataSource> secondProvider, Provider<IdentityProviderFlow> thirdProvider, Provider<SessionLoader> fourthProvider,
                            Provider<NoOpHandler> fifthProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
    this.fifthProvider = fifthProvider;
  }

  @Override
  public final Object get() {
    // Each get resolves all five providers anew and passes their values by position. The argument
    // order must therefore match the ResetDeviceHandler constructor exactly. This factory caches
    // no handler, so each call yields a separate instance.
    return new ResetDeviceHandler(this.firstProvider.get(), this.secondProvider.get(), this.thirdProvider.get(), this.fourthProvider.get(), this.fifthProvider.get());
  }

  public static ComponentFactory3 create(Provider<SessionManager> firstProvider, Provider<ProfileDataSource> secondProvider, Provider<IdentityProviderFlow> thirdProvider, Provider<SessionLoader> fourthProvider,
                                         Provider<NoOpHandler> fifthProvider) {
    return new ComponentFactory3(firstProvider, secondProvider, thirdProvider, fourthProvider, fifthProvider);
  }

}
