/*
 * Dagger factory that creates a new Config from five providers on every get(). The constructor is
 * private, so create is the only entry point. get() resolves each provider once per call, in the
 * order of Config's constructor parameters, so any reordering of fields or arguments must keep
 * that order.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OAuthClientFactory2 implements Factory {
  private final Provider<PushEnrollmentManager> pushEnrollmentManagerProvider;
  private final Provider<SessionManager> sessionManagerProvider;
  private final Provider<ConfigProvider2> configProvider;
  private final Provider<ErrorRecovery> errorRecoveryProvider;
  private final Provider<TokenRefreshErrorMapper> errorMapperProvider;

  private OAuthClientFactory2(final Provider<PushEnrollmentManager> pushEnrollmentManagerProvider, final Provider<SessionManager> sessionManagerProvider,
                              final Provider<ConfigProvider2> configProvider, final Provider<ErrorRecovery> errorRecoveryProvider,
                              final Provider<TokenRefreshErrorMapper> errorMapperProvider) {
    this.pushEnrollmentManagerProvider = pushEnrollmentManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.configProvider = configProvider;
    this.errorRecoveryProvider = errorRecoveryProvider;
    this.errorMapperProvider = errorMapperProvider;
  }

  /**
   * The providers are not checked for null; a null provider shows up later, as a
   * NullPointerException inside get().
   */
  public static OAuthClientFactory2 create(final Provider<PushEnrollmentManager> pushEnrollmentManagerProvider,
                                            final Provider<SessionManager> sessionManagerProvider, final Provider<ConfigProvider2> configProvider,
                                            final Provider<ErrorRecovery> errorRecoveryProvider, final Provider<TokenRefreshErrorMapper> errorMapperProvider) {
    return new OAuthClientFactory2(pushEnrollmentManagerProvider, sessionManagerProvider, configProvider, errorRecoveryProvider,
      errorMapperProvider);
  }

  @Override
  public final Object get() {
    // Config receives its push enrollment, session, configuration, error recovery and error
    // mapping dependencies, each taken fresh from its provider.
    return new Config(pushEnrollmentManagerProvider.get(), sessionManagerProvider.get(), configProvider.get(), errorRecoveryProvider.get(),
      errorMapperProvider.get());
  }
}
