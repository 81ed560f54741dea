/*
 * Supplies trust managers from the platform's X509 TrustManagerFactory: init loads the factory
 * with the wrapped key store, and getTrustManagers then returns the factory's managers.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

public final class X509TrustManagerProvider implements TrustManagerProvider {

  private TrustManagerFactory factory = createFactory();

  private static TrustManagerFactory createFactory() {
    try {
      return TrustManagerFactory.getInstance("X509");
    } catch (final NoSuchAlgorithmException e) {
      // A missing X509 algorithm surfaces as an unchecked exception when the provider is
      // constructed.
      throw new RuntimeException(e);
    }
  }

  @Override
  public void init(final KeyStoreWrapper ssl) throws KeyStoreException {
    factory.init(ssl.getKeyStore());
  }

  /**
   * init must run first, because an uninitialised TrustManagerFactory throws IllegalStateException
   * here.
   */
  @Override
  public TrustManager[] getTrustManagers() {
    return factory.getTrustManagers();
  }
}
