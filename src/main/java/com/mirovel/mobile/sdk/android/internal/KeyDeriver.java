/*
 * Derives an AES SecretKeySpec from a secret and a string salt by passing the salt's UTF-8 bytes
 * and a fixed count of 100 to Pbkdf2KeyDeriver; a null salt throws before derivation.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.security.GeneralSecurityException;

import javax.crypto.spec.SecretKeySpec;

public final class KeyDeriver {
  private final Pbkdf2KeyDeriver keyFactory;

  public KeyDeriver(final Pbkdf2KeyDeriver keyFactory) {
    this.keyFactory = keyFactory;
  }

  public final SecretKeySpec deriveKey(final char[] secret, final String salt) throws GeneralSecurityException {
    return keyFactory.deriveKey(secret, salt.getBytes(CharsetConstants.utf8), 100, "AES");
  }
}
