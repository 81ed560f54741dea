/*
 * Dependency injection factory for PinChangeHandler. create captures twelve providers, and get
 * resolves each one and passes the results to the constructor. Nothing is cached here, so any
 * sharing between handlers depends on the providers themselves, for example a provider that
 * returns a singleton. Because dagger's Factory is itself a Provider, this factory can be handed
 * on as one of another factory's providers.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a PinChangeHandler from twelve providers. Each get call constructs a new handler and asks
 * every provider again.
 */
public final class PinAuthenticationHandlerFactory implements Factory {
  /**
   * There is one provider per PinChangeHandler constructor parameter. Adding a dependency needs a
   * field, a constructor parameter, a create parameter and a get argument together.
   */
  private final Provider<PinPolicyHolder> pinPolicyHolderProvider;
  private final Provider<SessionStore> sessionStoreProvider;
  private final Provider<PinKeyRepository> pinKeyRepositoryProvider;
  private final Provider<StoreFactory2> storeFactoryProvider;
  private final Provider<SessionManager> sessionManagerProvider;
  private final Provider<OAuthTokenManager> oAuthTokenManagerProvider;
  private final Provider<StartupCoordinator> startupCoordinatorProvider;
  private final Provider<ErrorMapper5> errorMapperProvider;
  private final Provider<DependencyRegistry> dependencyRegistryProvider;
  private final Provider<ErrorRecovery> errorRecoveryProvider;
  private final Provider<ErrorRecoveryHandler> errorRecoveryHandlerProvider;
  private final Provider<Placeholder> placeholderProvider;

  /**
   * Private so instances come only through create. Providers stay unresolved until get runs.
   */
  private PinAuthenticationHandlerFactory(
      Provider<PinPolicyHolder> pinPolicyHolderProvider,
      Provider<SessionStore> sessionStoreProvider,
      Provider<PinKeyRepository> pinKeyRepositoryProvider,
      Provider<StoreFactory2> storeFactoryProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<OAuthTokenManager> oAuthTokenManagerProvider,
      Provider<StartupCoordinator> startupCoordinatorProvider,
      Provider<ErrorMapper5> errorMapperProvider,
      Provider<DependencyRegistry> dependencyRegistryProvider,
      Provider<ErrorRecovery> errorRecoveryProvider,
      Provider<ErrorRecoveryHandler> errorRecoveryHandlerProvider,
      Provider<Placeholder> placeholderProvider) {
    // The constructor only stores references. A null provider is accepted here and fails later,
    // inside get, with a NullPointerException.
    this.pinPolicyHolderProvider = pinPolicyHolderProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.pinKeyRepositoryProvider = pinKeyRepositoryProvider;
    this.storeFactoryProvider = storeFactoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.oAuthTokenManagerProvider = oAuthTokenManagerProvider;
    this.startupCoordinatorProvider = startupCoordinatorProvider;
    this.errorMapperProvider = errorMapperProvider;
    this.dependencyRegistryProvider = dependencyRegistryProvider;
    this.errorRecoveryProvider = errorRecoveryProvider;
    this.errorRecoveryHandlerProvider = errorRecoveryHandlerProvider;
    this.placeholderProvider = placeholderProvider;
  }

  /**
   * get returns Object, so callers cast the result. A provider that throws stops construction, and
   * the providers after it in the list are never asked.
   */
  @Override
  public final Object get() {
    // Argument order must match the PinChangeHandler constructor exactly. Providers are resolved
    // in this sequence, so any provider with side effects runs in this order.
    return new PinChangeHandler(
        pinPolicyHolderProvider.get(),
        sessionStoreProvider.get(),
        pinKeyRepositoryProvider.get(),
        storeFactoryProvider.get(),
        sessionManagerProvider.get(),
        oAuthTokenManagerProvider.get(),
        startupCoordinatorProvider.get(),
        errorMapperProvider.get(),
        dependencyRegistryProvider.get(),
        errorRecoveryProvider.get(),
        errorRecoveryHandlerProvider.get(),
        placeholderProvider.get());
  }

  /**
   * Passes all twelve providers through in the same order, without null checks.
   */
  public static PinAuthenticationHandlerFactory create(
      Provider<PinPolicyHolder> pinPolicyHolderProvider,
      Provider<SessionStore> sessionStoreProvider,
      Provider<PinKeyRepository> pinKeyRepositoryProvider,
      Provider<StoreFactory2> storeFactoryProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<OAuthTokenManager> oAuthTokenManagerProvider,
      Provider<StartupCoordinator> startupCoordinatorProvider,
      Provider<ErrorMapper5> errorMapperProvider,
      Provider<DependencyRegistry> dependencyRegistryProvider,
      Provider<ErrorRecovery> errorRecoveryProvider,
      Provider<ErrorRecoveryHandler> errorRecoveryHandlerProvider,
      Provider<Placeholder> placeholderProvider) {
    // Each call makes a new factory; two factories over the same providers still build separate
    // handlers.
    return new PinAuthenticationHandlerFactory(
        pinPolicyHolderProvider,
        sessionStoreProvider,
        pinKeyRepositoryProvider,
        storeFactoryProvider,
        sessionManagerProvider,
        oAuthTokenManagerProvider,
        startupCoordinatorProvider,
        errorMapperProvider,
        dependencyRegistryProvider,
        errorRecoveryProvider,
        errorRecoveryHandlerProvider,
        placeholderProvider);
  }
}
