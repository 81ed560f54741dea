/*
 * Dagger factory that assembles a MobileAuthenticationHandler from seven injected providers.
 * Values are pulled only inside get, so creating the factory does not touch the dependency graph.
 * The arguments are handed over in the same order in which the providers are stored.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DependencyFactory implements Factory {
  private final Provider<PinKeyRepository> pinKeyRepositoryProvider;
  private final Provider<AuthenticatorProviderSelector> authenticatorProviderSelectorProvider;
  private final Provider<AuthenticatedUserRepository> authenticatedUserRepositoryProvider;
  private final Provider<TokenRequestService> tokenRequestServiceProvider;
  private final Provider<RegistrationFlow> registrationFlowProvider;
  private final Provider<AuthErrorMapper3> authErrorMapperProvider;
  private final Provider<EmptyHolder> emptyHolderProvider;

  /**
   * The constructor is private, so instances come only from create, which uses this exact
   * parameter list.
   */
  private DependencyFactory(
      Provider<PinKeyRepository> pinKeyRepositoryProvider,
      Provider<AuthenticatorProviderSelector> authenticatorProviderSelectorProvider,
      Provider<AuthenticatedUserRepository> authenticatedUserRepositoryProvider,
      Provider<TokenRequestService> tokenRequestServiceProvider,
      Provider<RegistrationFlow> registrationFlowProvider,
      Provider<AuthErrorMapper3> authErrorMapperProvider,
      Provider<EmptyHolder> emptyHolderProvider) {
    // The fields are final and set once, so a factory always wires its handlers to the same seven
    // providers.
    this.pinKeyRepositoryProvider = pinKeyRepositoryProvider;
    this.authenticatorProviderSelectorProvider = authenticatorProviderSelectorProvider;
    this.authenticatedUserRepositoryProvider = authenticatedUserRepositoryProvider;
    this.tokenRequestServiceProvider = tokenRequestServiceProvider;
    this.registrationFlowProvider = registrationFlowProvider;
    this.authErrorMapperProvider = authErrorMapperProvider;
    this.emptyHolderProvider = emptyHolderProvider;
  }

  @Override
  public final Object get() {
    // Every call constructs a new handler. Whether the dependencies are shared between handlers
    // depends on what each Provider returns, not on this factory.
    return new MobileAuthenticationHandler(
        pinKeyRepositoryProvider.get(),
        authenticatorProviderSelectorProvider.get(),
        authenticatedUserRepositoryProvider.get(),
        tokenRequestServiceProvider.get(),
        registrationFlowProvider.get(),
        authErrorMapperProvider.get(),
        emptyHolderProvider.get());
  }

  /**
   * Holds the providers without resolving any of them; resolution waits for get.
   */
  public static DependencyFactory create(
      Provider<PinKeyRepository> pinKeyRepositoryProvider,
      Provider<AuthenticatorProviderSelector> authenticatorProviderSelectorProvider,
      Provider<AuthenticatedUserRepository> authenticatedUserRepositoryProvider,
      Provider<TokenRequestService> tokenRequestServiceProvider,
      Provider<RegistrationFlow> registrationFlowProvider,
      Provider<AuthErrorMapper3> authErrorMapperProvider,
      Provider<EmptyHolder> emptyHolderProvider) {
    return new DependencyFactory(
        pinKeyRepositoryProvider,
        authenticatorProviderSelectorProvider,
        authenticatedUserRepositoryProvider,
        tokenRequestServiceProvider,
        registrationFlowProvider,
        authErrorMapperProvider,
        emptyHolderProvider);
  }
}
