/*
 * Dagger factory that builds a new AuthenticatorRegistry on every get call from four providers:
 * the authentication service, StoreFactory2 and the two authenticator store types. create only
 * wraps the providers and resolves nothing. Each get asks every provider again, so whether the
 * parts are shared depends on how those providers are scoped.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthenticatorRegistryFactory implements Factory {
  private final Provider<AuthenticationService> authenticationServiceProvider;
  private final Provider<StoreFactory2> storeFactoryProvider;
  private final Provider<AuthenticatorStore2> authenticatorStore2Provider;
  private final Provider<AuthenticatorStore> authenticatorStoreProvider;

  private AuthenticatorRegistryFactory(final Provider<AuthenticationService> authenticationServiceProvider,
                                       final Provider<StoreFactory2> storeFactoryProvider,
                                       final Provider<AuthenticatorStore2> authenticatorStore2Provider,
                                       final Provider<AuthenticatorStore> authenticatorStoreProvider) {
    this.authenticationServiceProvider = authenticationServiceProvider;
    this.storeFactoryProvider = storeFactoryProvider;
    this.authenticatorStore2Provider = authenticatorStore2Provider;
    this.authenticatorStoreProvider = authenticatorStoreProvider;
  }

  public static AuthenticatorRegistryFactory create(final Provider<AuthenticationService> authenticationServiceProvider, final Provider<StoreFactory2> storeFactoryProvider,
                                                    final Provider<AuthenticatorStore2> authenticatorStore2Provider,
                                                    final Provider<AuthenticatorStore> authenticatorStoreProvider) {
    return new AuthenticatorRegistryFactory(authenticationServiceProvider, storeFactoryProvider, authenticatorStore2Provider, authenticatorStoreProvider);
  }

  @Override
  public final Object get() {
    // Arguments follow the AuthenticatorRegistry constructor order: service, store factory,
    // AuthenticatorStore2, then AuthenticatorStore.
    return new AuthenticatorRegistry(this.authenticationServiceProvider.get(), this.storeFactoryProvider.get(), this.authenticatorStore2Provider.get(),
        this.authenticatorStoreProvider.get());
  }
}
