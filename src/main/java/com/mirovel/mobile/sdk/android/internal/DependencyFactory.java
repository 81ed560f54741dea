package com.mirovel.mobile.sdk.android.internal;

import d.c.b_2;

import f.a.a_2;

/**
 * Builds a MobileAuthenticationHandler from seven providers. Every get call constructs a new
 * handler and asks each provider again, so nothing is cached here.
 */
public final class DependencyFactory implements b_2 {
  private final a_2<PinKeyRepository> pinKeyRepositoryProvider;
  private final a_2<AuthenticatorProviderSelector> authenticatorProviderSelectorProvider;
  private final a_2<AuthenticatedUserRepository> authenticatedUserRepositoryProvider;
  private final a_2<TokenRequestService> tokenRequestServiceProvider;
  private final a_2<RegistrationFlow> registrationFlowProvider;
  private final a_2<AuthErrorMapper3> authErrorMapperProvider;
  private final a_2<EmptyHolder> emptyHolderProvider;

  /**
   * Private so instances come only through create. Providers are stored unresolved and are first
   * asked for values inside get.
   */
  private DependencyFactory(
      a_2<PinKeyRepository> pinKeyRepositoryProvider,
      a_2<AuthenticatorProviderSelector> authenticatorProviderSelectorProvider,
      a_2<AuthenticatedUserRepository> authenticatedUserRepositoryProvider,
      a_2<TokenRequestService> tokenRequestServiceProvider,
      a_2<RegistrationFlow> registrationFlowProvider,
      a_2<AuthErrorMapper3> authErrorMapperProvider,
      a_2<EmptyHolder> emptyHolderProvider) {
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
    // Argument order must match the MobileAuthenticationHandler constructor. Providers are
    // resolved in this order, once per call.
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
   * Passes the seven providers through unchanged and in the same order, without null checks.
   */
  public static DependencyFactory create(
      a_2<PinKeyRepository> pinKeyRepositoryProvider,
      a_2<AuthenticatorProviderSelector> authenticatorProviderSelectorProvider,
      a_2<AuthenticatedUserRepository> authenticatedUserRepositoryProvider,
      a_2<TokenRequestService> tokenRequestServiceProvider,
      a_2<RegistrationFlow> registrationFlowProvider,
      a_2<AuthErrorMapper3> authErrorMapperProvider,
      a_2<EmptyHolder> emptyHolderProvider) {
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
