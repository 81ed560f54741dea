/*
 * Dagger factory that builds a new RegistrationFlow on each get() call from eight providers, one
 * for each constructor argument.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegistrationFlowFactoryHolder implements Factory<RegistrationFlow> {
  private final Provider<MobileAuthRepository> apiProvider;
  private final Provider<RequestSigner> clientProvider;
  private final Provider<ProfileKeyRepository> dataProvider;
  private final Provider<ConfigProvider2> tokenProvider;
  private final Provider<SessionManager> storageProvider;
  private final Provider<AndroidIdSource> clockProvider;
  private final Provider<Clock> timerProvider;
  private final Provider<JsonMapper> errorProvider;

  /**
   * Providers are stored by position, not by name. provider5 is the SessionManager, provider6 the
   * AndroidIdSource and provider7 the Clock, even though their fields are called storageProvider,
   * clockProvider and timerProvider.
   */
  private RegistrationFlowFactoryHolder(Provider<MobileAuthRepository> provider, Provider<RequestSigner> provider2, Provider<ProfileKeyRepository> provider3, Provider<ConfigProvider2> provider4, Provider<SessionManager> provider5, Provider<AndroidIdSource> provider6, Provider<Clock> provider7, Provider<JsonMapper> provider8) {
    this.apiProvider = provider;
    this.clientProvider = provider2;
    this.dataProvider = provider3;
    this.tokenProvider = provider4;
    this.storageProvider = provider5;
    this.clockProvider = provider6;
    this.timerProvider = provider7;
    this.errorProvider = provider8;
  }

  @Override // javax.inject.Provider
  public final RegistrationFlow get() {
    // The argument order must match RegistrationFlow's constructor: auth repository, request
    // signer, key repository, config provider, session manager, Android id source, clock, JSON
    // mapper. Every get() returns a new flow, not a shared one.
    return new RegistrationFlow(this.apiProvider.get(), this.clientProvider.get(), this.dataProvider.get(), this.tokenProvider.get(), this.storageProvider.get(), this.clockProvider.get(), this.timerProvider.get(), this.errorProvider.get());
  }

  public static RegistrationFlowFactoryHolder create(Provider<MobileAuthRepository> provider, Provider<RequestSigner> provider2, Provider<ProfileKeyRepository> provider3, Provider<ConfigProvider2> provider4, Provider<SessionManager> provider5, Provider<AndroidIdSource> provider6, Provider<Clock> provider7, Provider<JsonMapper> provider8) {
    return new RegistrationFlowFactoryHolder(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8);
  }
}
