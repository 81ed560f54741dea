package com.mirovel.mobile.sdk.android.internal;

import d.c.b_2;

import f.a.a_2;

/**
 * Each get() builds a new Config. It reads all five sources once, in constructor parameter order.
 */
public final class OAuthClientFactory2 implements b_2 {
  private final a_2<PushEnrollmentManager> pushEnrollmentManagerProvider;
  private final a_2<SessionManager> sessionManagerProvider;
  private final a_2<ConfigProvider2> configProvider;
  private final a_2<ErrorRecovery> errorRecoveryProvider;
  private final a_2<TokenRefreshErrorMapper> errorMapperProvider;

  private OAuthClientFactory2(final a_2<PushEnrollmentManager> pushEnrollmentManagerProvider, final a_2<SessionManager> sessionManagerProvider,
                              final a_2<ConfigProvider2> configProvider, final a_2<ErrorRecovery> errorRecoveryProvider,
                              final a_2<TokenRefreshErrorMapper> errorMapperProvider) {
    this.pushEnrollmentManagerProvider = pushEnrollmentManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.configProvider = configProvider;
    this.errorRecoveryProvider = errorRecoveryProvider;
    this.errorMapperProvider = errorMapperProvider;
  }

  public static OAuthClientFactory2 create(final a_2<PushEnrollmentManager> pushEnrollmentManagerProvider,
                                            final a_2<SessionManager> sessionManagerProvider, final a_2<ConfigProvider2> configProvider,
                                            final a_2<ErrorRecovery> errorRecoveryProvider, final a_2<TokenRefreshErrorMapper> errorMapperProvider) {
    return new OAuthClientFactory2(pushEnrollmentManagerProvider, sessionManagerProvider, configProvider, errorRecoveryProvider,
      errorMapperProvider);
  }

  @Override
  public final Object get() {
    // The argument order must match Config's constructor: push enrollment, session, config,
    // recovery, error mapper.
    return new Config(pushEnrollmentManagerProvider.get(), sessionManagerProvider.get(), configProvider.get(), errorRecoveryProvider.get(),
      errorMapperProvider.get());
  }
}
