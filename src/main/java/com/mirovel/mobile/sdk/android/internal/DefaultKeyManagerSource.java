/*
 * Supplies key managers for TLS client authentication, read from the KeyStore inside a
 * KeyStoreWrapper and using the platform's default KeyManagerFactory algorithm.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;

public final class DefaultKeyManagerSource implements KeyManagerProvider {

  @Override
  public final KeyManager[] createKeyManagers(KeyStoreWrapper keyStore, char[] password) throws NoSuchAlgorithmException, UnrecoverableKeyException, KeyStoreException {
    KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
    // The password must unlock the private keys in the store; every exception from the factory
    // passes unchanged to the caller.
    keyManagerFactory.init(keyStore.getKeyStore(), password);
    return keyManagerFactory.getKeyManagers();
  }

}
