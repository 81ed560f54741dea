/*
 * A Callable that, when run, gets the secret key for alias and password from KeyStoreManager
 * through access$2300. Its declared keystore exceptions propagate out of call. The password array
 * is held by reference, so any change to it before call runs is seen.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableEntryException;
import java.util.concurrent.Callable;

import javax.crypto.SecretKey;

final class KeyStoreCallable implements Callable<SecretKey> {

  private final KeyStoreManager keyStore;
  private final char[] password;
  private final String alias;

  public KeyStoreCallable(KeyStoreManager delegate, char[] pin, String profileId) {
    this.keyStore = delegate;
    this.password = pin;
    this.alias = profileId;
  }

  @Override
  public final SecretKey call()
      throws KeyStoreException, NoSuchAlgorithmException, UnrecoverableEntryException {
    return KeyStoreManager.access$2300(keyStore, password, alias);
  }
}
