/*
 * Derives a SecretKey by looking up a SecretKeyFactory for the named algorithm on every call and
 * generating the key from the given spec.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;

import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;

public final class SecretKeyGenerator implements SecretKeyDeriver {
  @Override
  public final SecretKey deriveKey(final String algorithm, final KeySpec keySpec) throws NoSuchAlgorithmException, InvalidKeySpecException {
    return SecretKeyFactory.getInstance(algorithm).generateSecret(keySpec);
  }
}
