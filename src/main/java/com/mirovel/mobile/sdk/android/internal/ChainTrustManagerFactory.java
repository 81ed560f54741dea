/*
 * Holds one TrustManagerProvider and builds a new ChainTrustManager for each key store passed in.
 * It lets that constructor's KeyStoreException propagate when no platform trust manager is
 * present.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.security.KeyStoreException;

public final class ChainTrustManagerFactory {

  private final TrustManagerProvider trustManagerProvider;

  public ChainTrustManagerFactory(TrustManagerProvider trustManagerProvider) {
    this.trustManagerProvider = trustManagerProvider;
  }

  public final ChainTrustManager createTrustManager(KeyStoreWrapper keyStore) throws KeyStoreException {
    return new ChainTrustManager(this.trustManagerProvider, keyStore);
  }
}
