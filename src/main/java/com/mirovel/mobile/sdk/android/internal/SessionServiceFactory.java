package com.mirovel.mobile.sdk.android.internal;

import d.c.b_2;

import f.a.a_2;

/*
  Object factory to create ChainTrustManagerFactory instances.
 */

public final class SessionServiceFactory implements b_2<ChainTrustManagerFactory> {

  private final a_2<TrustManagerProvider> trustManagerProvider;

  private SessionServiceFactory(final a_2<TrustManagerProvider> trustManagerProvider) {
    this.trustManagerProvider = trustManagerProvider;
  }

  public static SessionServiceFactory create(final a_2<TrustManagerProvider> trustManagerProvider) {
    return new SessionServiceFactory(trustManagerProvider);
  }

  @Override
  public ChainTrustManagerFactory get() {
    // Nothing is cached. Each call asks trustManagerProvider again and wraps the result in a new
    // ChainTrustManagerFactory.
    return new ChainTrustManagerFactory(this.trustManagerProvider.get());
  }
}
