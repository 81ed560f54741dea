/*
 * Builds a CustomIdentityRegistrationHandler from HttpClientConfig, RegistrationService,
 * ErrorRecovery, SessionStore and ErrorMapper8, each resolved through its provider at the moment
 * get runs.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that creates a new CustomIdentityRegistrationHandler on each get; nothing is shared between
 * calls.
 */
public final class SessionFactory2 implements Factory {
  /**
   * The numbered fields follow constructor position, from HttpClientConfig as first to
   * ErrorMapper8 as fifth. get passes them in that order, so renumbering them would miswire the
   * handler.
   */
  private final Provider<HttpClientConfig> firstProvider;
  private final Provider<RegistrationService> secondProvider;
  private final Provider<ErrorRecovery> thirdProvider;
  private final Provider<SessionStore> fourthProvider;
  private final Provider<ErrorMapper8> fifthProvider;

  private SessionFactory2(Provider<HttpClientConfig> firstProvider,
      Provider<RegistrationService> secondProvider, Provider<ErrorRecovery> thirdProvider,
      Provider<SessionStore> fourthProvider, Provider<ErrorMapper8> fifthProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
    this.fifthProvider = fifthProvider;
  }

  @Override
  public final Object get() {
    return new CustomIdentityRegistrationHandler(firstProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get(), fifthProvider.get());
  }

  /**
   * Static creator, since the constructor is private; it only stores the providers.
   */
  public static SessionFactory2 create(Provider<HttpClientConfig> firstProvider,
      Provider<RegistrationService> secondProvider, Provider<ErrorRecovery> thirdProvider,
      Provider<SessionStore> fourthProvider, Provider<ErrorMapper8> fifthProvider) {
    return new SessionFactory2(firstProvider, secondProvider, thirdProvider, fourthProvider, fifthProvider);
  }
}
