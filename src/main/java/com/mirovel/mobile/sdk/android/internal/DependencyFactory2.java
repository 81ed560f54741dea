/*
 * Dagger factory that produces a new FingerprintAuthenticator3 on each get call from ten injected
 * providers. Because the constructor is private, create is the only entry point, and it only
 * stores the providers. No provider is resolved until get runs, so a failing dependency surfaces
 * at that call, not when the factory is created. Each get call queries every provider again, so
 * any sharing of instances comes only from how each provider is scoped.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DependencyFactory2 implements Factory {

  /**
   * The field names do not match the types they supply; for example, keyProvider gives an
   * EncryptedDataHandler and clientProvider gives an AuthErrorMapper3. When editing, go by the
   * generic type, not the name.
   */
  private final Provider<TokenRequestService> serviceProvider;
  private final Provider<EncryptedDataHandler> keyProvider;
  private final Provider<OAuthTokenManager> cacheProvider;
  private final Provider<SessionManager> repositoryProvider;
  private final Provider<AuthErrorMapper3> clientProvider;
  private final Provider<AuthenticatorStore> signerProvider;
  private final Provider<AuthenticationService> sessionProvider;
  private final Provider<AuthMethodProvider> deviceProvider;
  private final Provider<DependencyRegistry> storageProvider;
  private final Provider<EmptyHolder> configProvider;

  private DependencyFactory2(
          Provider<TokenRequestService> serviceProvider,
          Provider<EncryptedDataHandler> keyProvider,
          Provider<OAuthTokenManager> cacheProvider,
          Provider<SessionManager> repositoryProvider,
          Provider<AuthErrorMapper3> clientProvider,
          Provider<AuthenticatorStore> signerProvider,
          Provider<AuthenticationService> sessionProvider,
          Provider<AuthMethodProvider> deviceProvider,
          Provider<DependencyRegistry> storageProvider,
          Provider<EmptyHolder> configProvider) {
    this.serviceProvider = serviceProvider;
    this.keyProvider = keyProvider;
    this.cacheProvider = cacheProvider;
    this.repositoryProvider = repositoryProvider;
    this.clientProvider = clientProvider;
    this.signerProvider = signerProvider;
    this.sessionProvider = sessionProvider;
    this.deviceProvider = deviceProvider;
    this.storageProvider = storageProvider;
    this.configProvider = configProvider;
  }

  @Override
  public final Object get() {
    // Arguments are positional and follow the FingerprintAuthenticator3 constructor:
    // TokenRequestService, EncryptedDataHandler, OAuthTokenManager, SessionManager,
    // AuthErrorMapper3, AuthenticatorStore, AuthenticationService, AuthMethodProvider,
    // DependencyRegistry, then EmptyHolder.
    return new FingerprintAuthenticator3(
            this.serviceProvider.get(),
            this.keyProvider.get(),
            this.cacheProvider.get(),
            this.repositoryProvider.get(),
            this.clientProvider.get(),
            this.signerProvider.get(),
            this.sessionProvider.get(),
            this.deviceProvider.get(),
            this.storageProvider.get(),
            this.configProvider.get());
  }

  public static DependencyFactory2 create(
          Provider<TokenRequestService> serviceProvider,
          Provider<EncryptedDataHandler> keyProvider,
          Provider<OAuthTokenManager> cacheProvider,
          Provider<SessionManager> repositoryProvider,
          Provider<AuthErrorMapper3> clientProvider,
          Provider<AuthenticatorStore> signerProvider,
          Provider<AuthenticationService> sessionProvider,
          Provider<AuthMethodProvider> deviceProvider,
          Provider<DependencyRegistry> storageProvider,
          Provider<EmptyHolder> configProvider) {
    // Providers are forwarded in declaration order, and the constructor stores them field by
    // field.
    return new DependencyFactory2(
            serviceProvider,
            keyProvider,
            cacheProvider,
            repositoryProvider,
            clientProvider,
            signerProvider,
            sessionProvider,
            deviceProvider,
            storageProvider,
            configProvider);
  }
}
