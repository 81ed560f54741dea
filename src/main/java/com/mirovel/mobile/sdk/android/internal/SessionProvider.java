/*
 * Dagger factory that builds a new DeregistrationHandler2 on each get from a session manager, an
 * authenticator registrar and an exception mapper, each taken from its provider at that moment.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionProvider implements Factory {
  private final Provider<SessionManager> apiProvider;
  private final Provider<AuthenticatorRegistrar> requestFactoryProvider;
  private final Provider<ExceptionMapper> randomProvider;

  private SessionProvider(Provider<SessionManager> apiProvider, Provider<AuthenticatorRegistrar> requestFactoryProvider,
      Provider<ExceptionMapper> randomProvider) {
    this.apiProvider = apiProvider;
    this.requestFactoryProvider = requestFactoryProvider;
    this.randomProvider = randomProvider;
  }

  @Override
  public Object get() {
    return new DeregistrationHandler2(apiProvider.get(), requestFactoryProvider.get(), randomProvider.get());
  }

  /**
   * The constructor is private, so instances are obtained only through create.
   */
  public static SessionProvider create(Provider<SessionManager> apiProvider,
      Provider<AuthenticatorRegistrar> requestFactoryProvider, Provider<ExceptionMapper> randomProvider) {
    return new SessionProvider(apiProvider, requestFactoryProvider, randomProvider);
  }
}
