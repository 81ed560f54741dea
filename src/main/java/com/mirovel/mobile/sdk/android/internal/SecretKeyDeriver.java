package com.mirovel.mobile.sdk.android.internal;

import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;

import javax.crypto.SecretKey;

/**
 * Derives secret keys.
 */
public interface SecretKeyDeriver {
  /**
   * Derives a SecretKey from the given string and KeySpec.
   */
  SecretKey deriveKey(String password, KeySpec keySpec) throws NoSuchAlgorithmException, InvalidKeySpecException;
}
