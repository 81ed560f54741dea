package com.mirovel.mobile.sdk.android.internal;

import java.security.KeyStoreException;

import javax.net.ssl.TrustManager;

/**
 * Provides trust managers initialised from a key store.
 */
public interface TrustManagerProvider {

  /**
   * Call before getTrustManagers; the returned managers are built from this key store.
   */
  void init(KeyStoreWrapper ssl) throws KeyStoreException;

  TrustManager[] getTrustManagers();
}
