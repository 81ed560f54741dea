package com.mirovel.mobile.sdk.android.internal;

import d.c.b_2;

import f.a.a_2;

/**
 * Provider-backed factory that builds a new AuthenticatorCoordinator on every get(); nothing is
 * cached between calls.
 */
public final class ServiceFactory9 implements b_2 {
  private final a_2<PinKeyRepository> provider;
  private final a_2<AuthMethodProvider> keyProvider;
  private final a_2<AuthenticatorRegistry> clientProvider;
  private final a_2<AuthenticatorProviderSelector> pinProvider;
  private final a_2<ErrorMapper4> errorProvider;

  /**
   * Field names do not match their contents: provider holds the pin key repository, keyProvider
   * the auth method provider, clientProvider the registry and pinProvider the selector.
   */
  private ServiceFactory9(a_2<PinKeyRepository> pinKeyRepositoryProvider, a_2<AuthMethodProvider> authMethodProvider, a_2<AuthenticatorRegistry> authenticatorRegistryProvider, a_2<AuthenticatorProviderSelector> selectorProvider, a_2<ErrorMapper4> errorMapperProvider) {
    this.provider = pinKeyRepositoryProvider;
    this.keyProvider = authMethodProvider;
    this.clientProvider = authenticatorRegistryProvider;
    this.pinProvider = selectorProvider;
    this.errorProvider = errorMapperProvider;
  }

  public static ServiceFactory9 create(a_2<PinKeyRepository> pinKeyRepositoryProvider, a_2<AuthMethodProvider> authMethodProvider, a_2<AuthenticatorRegistry> authenticatorRegistryProvider, a_2<AuthenticatorProviderSelector> selectorProvider, a_2<ErrorMapper4> errorMapperProvider) {
    return new ServiceFactory9(pinKeyRepositoryProvider, authMethodProvider, authenticatorRegistryProvider, selectorProvider, errorMapperProvider);
  }

  @Override
  public final Object get() {
    // Every provider is queried on each call, in constructor-argument order.
    return new AuthenticatorCoordinator(provider.get(), keyProvider.get(), clientProvider.get(), pinProvider.get(),
        errorProvider.get());
  }
}
