/*
 * Dagger factory for AuthenticatorCoordinator: each get call takes one instance from each of five
 * providers. It passes them in constructor order: PIN key repository, auth method provider,
 * authenticator registry, provider selector and error mapper.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceFactory9 implements Factory {
  /**
   * The field names do not match the types: keyProvider supplies the AuthMethodProvider,
   * clientProvider the AuthenticatorRegistry, and pinProvider the AuthenticatorProviderSelector.
   */
  private final Provider<PinKeyRepository> provider;
  private final Provider<AuthMethodProvider> keyProvider;
  private final Provider<AuthenticatorRegistry> clientProvider;
  private final Provider<AuthenticatorProviderSelector> pinProvider;
  private final Provider<ErrorMapper4> errorProvider;

  private ServiceFactory9(Provider<PinKeyRepository> pinKeyRepositoryProvider, Provider<AuthMethodProvider> authMethodProvider, Provider<AuthenticatorRegistry> authenticatorRegistryProvider, Provider<AuthenticatorProviderSelector> selectorProvider, Provider<ErrorMapper4> errorMapperProvider) {
    this.provider = pinKeyRepositoryProvider;
    this.keyProvider = authMethodProvider;
    this.clientProvider = authenticatorRegistryProvider;
    this.pinProvider = selectorProvider;
    this.errorProvider = errorMapperProvider;
  }

  public static ServiceFactory9 create(Provider<PinKeyRepository> pinKeyRepositoryProvider, Provider<AuthMethodProvider> authMethodProvider, Provider<AuthenticatorRegistry> authenticatorRegistryProvider, Provider<AuthenticatorProviderSelector> selectorProvider, Provider<ErrorMapper4> errorMapperProvider) {
    return new ServiceFactory9(pinKeyRepositoryProvider, authMethodProvider, authenticatorRegistryProvider, selectorProvider, errorMapperProvider);
  }

  @Override
  public final Object get() {
    // Every provider is queried again on each get, so the coordinator receives whatever instance
    // each binding hands out at that moment.
    return new AuthenticatorCoordinator(provider.get(), keyProvider.get(), clientProvider.get(), pinProvider.get(),
        errorProvider.get());
  }
}
