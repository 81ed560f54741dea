/*
 * Dagger factory that asks the provider for a TrustManagerProvider on every get call and wraps it
 * in a new ChainTrustManagerFactory, so this class caches nothing.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

/*
  Object factory to create ChainTrustManagerFactory instances.
 */

public final class SessionServiceFactory implements Factory<ChainTrustManagerFactory> {

  private final Provider<TrustManagerProvider> trustManagerProvider;

  /**
   * Private; instances come only from create.
   */
  private SessionServiceFactory(final Provider<TrustManagerProvider> trustManagerProvider) {
    this.trustManagerProvider = trustManagerProvider;
  }

  public static SessionServiceFactory create(final Provider<TrustManagerProvider> trustManagerProvider) {
    return new SessionServiceFactory(trustManagerProvider);
  }

  @Override
  public ChainTrustManagerFactory get() {
    return new ChainTrustManagerFactory(this.trustManagerProvider.get());
  }
}
