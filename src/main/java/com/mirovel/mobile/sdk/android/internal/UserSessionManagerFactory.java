/*
 * Supplies a UserSessionManager to the injection graph by constructing it directly from six
 * providers instead of going through a module method. Each get() reads every provider once and
 * builds a new manager, so dependencies are resolved only when a manager is requested, not when
 * the factory is created.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserSessionManagerFactory implements Factory<UserSessionManager> {
  private final Provider<SessionStore> sessionStoreProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<PushEnrollmentManager> pushEnrollmentManagerProvider;

  private final Provider<ConfigProvider2> configProvider;

  private final Provider<ErrorRecovery> errorRecoveryProvider;

  private final Provider<ExceptionMapper2> exceptionMapperProvider;

  private UserSessionManagerFactory(Provider<SessionStore> sessionStoreProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<PushEnrollmentManager> pushEnrollmentManagerProvider, Provider<ConfigProvider2> configProvider,
      Provider<ErrorRecovery> errorRecoveryProvider, Provider<ExceptionMapper2> exceptionMapperProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.pushEnrollmentManagerProvider = pushEnrollmentManagerProvider;
    this.configProvider = configProvider;
    this.errorRecoveryProvider = errorRecoveryProvider;
    this.exceptionMapperProvider = exceptionMapperProvider;
  }

  @Override
  public UserSessionManager get() {
    // No null check is needed because a constructor cannot return null. All six parameter types
    // differ, so an argument passed in the wrong position fails to compile rather than silently
    // swapping dependencies.
    return new UserSessionManager(sessionStoreProvider.get(), sessionManagerProvider.get(), pushEnrollmentManagerProvider.get(), configProvider.get(), errorRecoveryProvider.get(), exceptionMapperProvider.get());
  }

  /**
   * Static entry point for the graph; it only stores the providers and calls none of them.
   */
  public static UserSessionManagerFactory create(Provider<SessionStore> sessionStoreProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<PushEnrollmentManager> pushEnrollmentManagerProvider, Provider<ConfigProvider2> configProvider,
      Provider<ErrorRecovery> errorRecoveryProvider, Provider<ExceptionMapper2> exceptionMapperProvider) {
    return new UserSessionManagerFactory(sessionStoreProvider, sessionManagerProvider, pushEnrollmentManagerProvider, configProvider, errorRecoveryProvider, exceptionMapperProvider);
  }
}
