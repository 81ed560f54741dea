package com.mirovel.mobile.sdk.android.internal;

import d.c.b_2;

import f.a.a_2;

/**
 * Builds a PinChangeHandler from twelve providers. Each get call constructs a new handler and asks
 * every provider again.
 */
public final class ComponentFactory implements b_2 {
  /**
   * There is one provider per PinChangeHandler constructor parameter. Adding a dependency needs a
   * field, a constructor parameter, a create parameter and a get argument together.
   */
  private final a_2<PinPolicyHolder> pinPolicyHolderProvider;
  private final a_2<SessionStore> sessionStoreProvider;
  private final a_2<PinKeyRepository> pinKeyRepositoryProvider;
  private final a_2<StoreFactory2> storeFactoryProvider;
  private final a_2<SessionManager> sessionManagerProvider;
  private final a_2<OAuthTokenManager> oAuthTokenManagerProvider;
  private final a_2<StartupCoordinator> startupCoordinatorProvider;
  private final a_2<ErrorMapper5> errorMapperProvider;
  private final a_2<DependencyRegistry> dependencyRegistryProvider;
  private final a_2<ErrorRecovery> errorRecoveryProvider;
  private final a_2<ErrorRecoveryHandler> errorRecoveryHandlerProvider;
  private final a_2<Placeholder> placeholderProvider;

  /**
   * Private so instances come only through create. Providers stay unresolved until get runs.
   */
  private ComponentFactory(
      a_2<PinPolicyHolder> pinPolicyHolderProvider,
      a_2<SessionStore> sessionStoreProvider,
      a_2<PinKeyRepository> pinKeyRepositoryProvider,
      a_2<StoreFactory2> storeFactoryProvider,
      a_2<SessionManager> sessionManagerProvider,
      a_2<OAuthTokenManager> oAuthTokenManagerProvider,
      a_2<StartupCoordinator> startupCoordinatorProvider,
      a_2<ErrorMapper5> errorMapperProvider,
      a_2<DependencyRegistry> dependencyRegistryProvider,
      a_2<ErrorRecovery> errorRecoveryProvider,
      a_2<ErrorRecoveryHandler> errorRecoveryHandlerProvider,
      a_2<Placeholder> placeholderProvider) {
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
  public static ComponentFactory create(
      a_2<PinPolicyHolder> pinPolicyHolderProvider,
      a_2<SessionStore> sessionStoreProvider,
      a_2<PinKeyRepository> pinKeyRepositoryProvider,
      a_2<StoreFactory2> storeFactoryProvider,
      a_2<SessionManager> sessionManagerProvider,
      a_2<OAuthTokenManager> oAuthTokenManagerProvider,
      a_2<StartupCoordinator> startupCoordinatorProvider,
      a_2<ErrorMapper5> errorMapperProvider,
      a_2<DependencyRegistry> dependencyRegistryProvider,
      a_2<ErrorRecovery> errorRecoveryProvider,
      a_2<ErrorRecoveryHandler> errorRecoveryHandlerProvider,
      a_2<Placeholder> placeholderProvider) {
    return new ComponentFactory(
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
