package com.mirovel.mobile.sdk.android.internal;

import d.c.b_2;

import f.a.a_2;

/**
 * Builds a FingerprintAuthenticator3 from ten providers. Instances come only from create, because
 * the constructor is private.
 */
public final class DependencyFactory2 implements b_2 {

  private final a_2<TokenRequestService> serviceProvider;
  private final a_2<EncryptedDataHandler> keyProvider;
  private final a_2<OAuthTokenManager> cacheProvider;
  private final a_2<SessionManager> repositoryProvider;
  private final a_2<AuthErrorMapper3> clientProvider;
  private final a_2<AuthenticatorStore> signerProvider;
  private final a_2<AuthenticationService> sessionProvider;
  private final a_2<AuthMethodProvider> deviceProvider;
  private final a_2<DependencyRegistry> storageProvider;
  private final a_2<EmptyHolder> configProvider;

  private DependencyFactory2(
          a_2<TokenRequestService> serviceProvider,
          a_2<EncryptedDataHandler> keyProvider,
          a_2<OAuthTokenManager> cacheProvider,
          a_2<SessionManager> repositoryProvider,
          a_2<AuthErrorMapper3> clientProvider,
          a_2<AuthenticatorStore> signerProvider,
          a_2<AuthenticationService> sessionProvider,
          a_2<AuthMethodProvider> deviceProvider,
          a_2<DependencyRegistry> storageProvider,
          a_2<EmptyHolder> configProvider) {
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

  /**
   * Every call makes a new FingerprintAuthenticator3 and reads each provider again. Argument
   * position, not field name, decides which dependency fills which constructor slot. Reordering
   * the parameters here, in the constructor or in create silently swaps dependencies of the same
   * generic shape.
   */
  @Override
  public final Object get() {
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

  /**
   * Parameters are passed straight through in the same order as the constructor.
   */
  public static DependencyFactory2 create(
          a_2<TokenRequestService> serviceProvider,
          a_2<EncryptedDataHandler> keyProvider,
          a_2<OAuthTokenManager> cacheProvider,
          a_2<SessionManager> repositoryProvider,
          a_2<AuthErrorMapper3> clientProvider,
          a_2<AuthenticatorStore> signerProvider,
          a_2<AuthenticationService> sessionProvider,
          a_2<AuthMethodProvider> deviceProvider,
          a_2<DependencyRegistry> storageProvider,
          a_2<EmptyHolder> configProvider) {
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
