package com.mirovel.mobile.sdk.android.internal;

import d.c.b_2;

import f.a.a_2;

public final class SessionProvider implements b_2 {
  private final a_2<SessionManager> apiProvider;
  private final a_2<AuthenticatorRegistrar> requestFactoryProvider;
  private final a_2<ReseedingRandom> randomProvider;

  /**
   * Private. Instances come only from create().
   */
  private SessionProvider(a_2<SessionManager> apiProvider, a_2<AuthenticatorRegistrar> requestFactoryProvider,
      a_2<ReseedingRandom> randomProvider) {
    this.apiProvider = apiProvider;
    this.requestFactoryProvider = requestFactoryProvider;
    this.randomProvider = randomProvider;
  }

  @Override
  public Object get() {
    // Each get() builds a new DeregistrationHandler2, fetching all three dependencies from their
    // providers at call time.
    return new DeregistrationHandler2(apiProvider.get(), requestFactoryProvider.get(), randomProvider.get());
  }

  public static SessionProvider create(a_2<SessionManager> apiProvider,
      a_2<AuthenticatorRegistrar> requestFactoryProvider, a_2<ReseedingRandom> randomProvider) {
    return new SessionProvider(apiProvider, requestFactoryProvider, randomProvider);
  }
}
