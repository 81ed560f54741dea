package com.mirovel.mobile.sdk.android.internal;

import d.c.b_2;

import f.a.a_2;

/**
 * Each get asks all four providers again. Their order in create, the constructor and get is the
 * same: service, store factory, AuthenticatorStore2, AuthenticatorStore.
 */
public final class AuthenticatorRegistryFactory implements b_2 {
  private final a_2<AuthenticationService> authenticationServiceProvider;
  private final a_2<StoreFactory2> storeFactoryProvider;
  private final a_2<AuthenticatorStore2> authenticatorStore2Provider;
  private final a_2<AuthenticatorStore> authenticatorStoreProvider;

  private AuthenticatorRegistryFactory(final a_2<AuthenticationService> authenticationServiceProvider,
                                       final a_2<StoreFactory2> storeFactoryProvider,
                                       final a_2<AuthenticatorStore2> authenticatorStore2Provider,
                                       final a_2<AuthenticatorStore> authenticatorStoreProvider) {
    this.authenticationServiceProvider = authenticationServiceProvider;
    this.storeFactoryProvider = storeFactoryProvider;
    this.authenticatorStore2Provider = authenticatorStore2Provider;
    this.authenticatorStoreProvider = authenticatorStoreProvider;
  }

  public static AuthenticatorRegistryFactory create(final a_2<AuthenticationService> authenticationServiceProvider, final a_2<StoreFactory2> storeFactoryProvider,
                                                    final a_2<AuthenticatorStore2> authenticatorStore2Provider,
                                                    final a_2<AuthenticatorStore> authenticatorStoreProvider) {
    return new AuthenticatorRegistryFactory(authenticationServiceProvider, storeFactoryProvider, authenticatorStore2Provider, authenticatorStoreProvider);
  }

  @Override
  public final Object get() {
    // The argument order here is what AuthenticatorRegistry receives, so changing it must follow
    // that constructor.
    return new AuthenticatorRegistry(this.authenticationServiceProvider.get(), this.storeFactoryProvider.get(), this.authenticatorStore2Provider.get(),
        this.authenticatorStoreProvider.get());
  }
}
