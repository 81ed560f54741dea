/*
 * Encrypts a UTF-8 string with AES in GCM mode under a caller-supplied key and returns the
 * ciphertext paired with the IV that the cipher chose. After init the IV is read back from the
 * cipher's parameters, using either a GCM spec or a plain IV spec, picked by a flag taken once
 * from DeviceInfo.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.annotation.SuppressLint;

import java.security.AlgorithmParameters;
import java.security.GeneralSecurityException;
import java.security.spec.InvalidParameterSpecException;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.IvParameterSpec;

public final class AesCipher2 {
  private final boolean gcmEnabled;

  public AesCipher2(DeviceInfo deviceInfo) {
    gcmEnabled = deviceInfo.isApi27OrLater();
  }

  @SuppressLint({"NewApi"})
  private byte[] getIv(AlgorithmParameters algorithmParameters) throws InvalidParameterSpecException {
    if (gcmEnabled) {
      return algorithmParameters.getParameterSpec(GCMParameterSpec.class).getIV();
    }
    return algorithmParameters.getParameterSpec(IvParameterSpec.class).getIV();
  }

  public final KeyValuePair encrypt(String str, SecretKey secretKey) throws GeneralSecurityException {
    Cipher instance = Cipher.getInstance("AES/GCM/NoPadding");
    // Mode 1 is ENCRYPT_MODE. No IV is passed, so the provider generates a fresh one, and it must
    // be read back for later decryption.
    instance.init(1, secretKey);
    // The ciphertext goes first in the pair and the IV second. With GCM the authentication tag is
    // appended to the ciphertext bytes.
    return KeyValuePair.create(instance.doFinal(str.getBytes(CharsetConstants.utf8)), getIv(instance.getParameters()));
  }
}
