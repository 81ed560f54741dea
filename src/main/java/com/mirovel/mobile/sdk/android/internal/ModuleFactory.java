/*
 * Dagger factory that builds an ImplicitAuthenticator from eight injected providers. The create
 * method only stores the providers, and none is resolved until get runs. Then each provider is
 * asked for one instance, in the fixed constructor order. Every get call builds a new
 * ImplicitAuthenticator, but whether its dependencies are new depends on the providers.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ModuleFactory implements Factory {

  /**
   * The field names do not match the provided types. The argument order in get, not the names,
   * decides which value fills which constructor slot.
   */
  private final Provider<AuthMethodProvider> clientProvider;
  private final Provider<OAuthTokenManager> tokenProvider;
  private final Provider<SessionManager> storageProvider;
  private final Provider<PinKeyRepository> deviceProvider;
  private final Provider<PinPolicyHolder> registrationProvider;
  private final Provider<AuthErrorMapper2> cryptoProvider;
  private final Provider<ErrorRecovery> configProvider;
  private final Provider<ErrorRecoveryHandler> networkProvider;

  private ModuleFactory(Provider<AuthMethodProvider> clientProvider, Provider<OAuthTokenManager> tokenProvider,
      Provider<SessionManager> storageProvider, Provider<PinKeyRepository> deviceProvider,
      Provider<PinPolicyHolder> registrationProvider, Provider<AuthErrorMapper2> cryptoProvider,
      Provider<ErrorRecovery> configProvider, Provider<ErrorRecoveryHandler> networkProvider) {
    this.clientProvider = clientProvider;
    this.tokenProvider = tokenProvider;
    this.storageProvider = storageProvider;
    this.deviceProvider = deviceProvider;
    this.registrationProvider = registrationProvider;
    this.cryptoProvider = cryptoProvider;
    this.configProvider = configProvider;
    this.networkProvider = networkProvider;
  }

  /**
   * Static entry point that mirrors the private constructor, so callers must pass the providers in
   * exactly this order.
   */
  public static ModuleFactory create(Provider<AuthMethodProvider> clientProvider, Provider<OAuthTokenManager> tokenProvider,
      Provider<SessionManager> storageProvider, Provider<PinKeyRepository> deviceProvider,
      Provider<PinPolicyHolder> registrationProvider, Provider<AuthErrorMapper2> cryptoProvider,
      Provider<ErrorRecovery> configProvider, Provider<ErrorRecoveryHandler> networkProvider) {
    return new ModuleFactory(clientProvider, tokenProvider, storageProvider, deviceProvider, registrationProvider,
        cryptoProvider, configProvider, networkProvider);
  }

  @Override
  public final Object get() {
    // Providers are called in argument order, so any side effects of their get methods happen in
    // that order too.
    return new ImplicitAuthenticator(
        clientProvider.get(),
        tokenProvider.get(),
        storageProvider.get(),
        deviceProvider.get(),
        registrationProvider.get(),
        cryptoProvider.get(),
        configProvider.get(),
        networkProvider.get()

    );
  }
}
