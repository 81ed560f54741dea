/*
 * A Dagger factory that builds a new AuthenticatorRegistrar2 on every get call, taking one
 * instance from each of five providers. create only wraps the providers and resolves nothing.
 * Dependencies are resolved only when get runs, and whether each is shared or fresh is decided by
 * its provider.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthenticatorFactory2 implements Factory<AuthenticatorRegistrar2> {

  /**
   * The field names do not describe their types. What counts is the type order ProfileDataSource,
   * SessionManager, ImplicitAuthenticator, SessionLoader, AuthErrorMapper2, which get passes to
   * the AuthenticatorRegistrar2 constructor in that same order.
   */
  private final Provider<ProfileDataSource> cryptoProvider;
  private final Provider<SessionManager> storeProvider;
  private final Provider<ImplicitAuthenticator> clientProvider;
  private final Provider<SessionLoader> schedulerProvider;
  private final Provider<AuthErrorMapper2> resourceProvider;

  private AuthenticatorFactory2(Provider<ProfileDataSource> cryptoProvider, Provider<SessionManager> storeProvider,
                                Provider<ImplicitAuthenticator> clientProvider, Provider<SessionLoader> schedulerProvider,
                                Provider<AuthErrorMapper2> resourceProvider) {
    this.cryptoProvider = cryptoProvider;
    this.storeProvider = storeProvider;
    this.clientProvider = clientProvider;
    this.schedulerProvider = schedulerProvider;
    this.resourceProvider = resourceProvider;
  }

  public static AuthenticatorFactory2 create(Provider<ProfileDataSource> cryptoProvider,
                                             Provider<SessionManager> storeProvider, Provider<ImplicitAuthenticator> clientProvider,
                                             Provider<SessionLoader> schedulerProvider, Provider<AuthErrorMapper2> resourceProvider) {
    return new AuthenticatorFactory2(cryptoProvider, storeProvider, clientProvider, schedulerProvider,
        resourceProvider);
  }

  @Override
  public final AuthenticatorRegistrar2 get() {
    // Each get call asks every provider again, so whether dependencies are shared between
    // registrars depends on how those providers are scoped.
    return new AuthenticatorRegistrar2(cryptoProvider.get(), storeProvider.get(),
        clientProvider.get(), schedulerProvider.get(), resourceProvider.get());
  }
}
