/*
 * Contract for building JSSE KeyManager arrays from a KeyStoreWrapper and a password, with key
 * store and algorithm failures raised as checked exceptions.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import javax.net.ssl.KeyManager;

public interface KeyManagerProvider {

  KeyManager[] createKeyManagers(KeyStoreWrapper keyStore, char[] password)
      throws NoSuchAlgorithmException, UnrecoverableKeyException, KeyStoreException;
}
