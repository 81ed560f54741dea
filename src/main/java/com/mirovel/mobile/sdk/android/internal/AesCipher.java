/*
 * Encrypts and decrypts byte arrays with AES in CBC mode, keying the cipher from a pass phrase
 * that keyDeriver turns into raw key bytes. It also packs two char arrays into one byte array and
 * hands that to encoder. encrypt and decrypt each build a fresh Cipher on every call, so no cipher
 * state is shared between calls; only the three injected collaborators are held.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesCipher {

  private final ZipArchiveReader encoder;
  private final BytesStringCodec keyDeriver;
  private final ReseedingRandom provider;

  public AesCipher(ReseedingRandom provider, ZipArchiveReader encoder, BytesStringCodec keyDeriver) {
    this.provider = provider;
    this.encoder = encoder;
    this.keyDeriver = keyDeriver;
  }

  /**
   * Null and empty pass phrases are rejected before conversion. The number of bytes stringToBytes
   * returns sets the AES key size, so a result that is not 16, 24 or 32 bytes long makes
   * cipher.init throw an InvalidKeyException.
   */
  private SecretKey deriveKey(String passPhrase) {
    if (passPhrase == null || passPhrase.isEmpty()) {
      throw new IllegalArgumentException("Pass phrase supplied cannot be empty!");
    }

    byte[] key = keyDeriver.stringToBytes(passPhrase);
    return new SecretKeySpec(key, "AES");
  }

  public final byte[] encrypt(String passPhrase, byte[] data)
      throws GeneralSecurityException {
    SecretKey key = deriveKey(passPhrase);
    // With no padding, doFinal accepts only input whose length is a multiple of the block size: 32
    // bytes of data give 32 bytes out, while 20 bytes throw IllegalBlockSizeException.
    Cipher cipher = Cipher.getInstance("AES/CBC/NOPADDING", "SC");

    // All-zero IV of one block
    byte[] iv = new byte[cipher.getBlockSize()];

    IvParameterSpec ivSpec = new IvParameterSpec(iv);
    cipher.init(Cipher.ENCRYPT_MODE, key, ivSpec, provider.getRandom());

    return cipher.doFinal(data);
  }

  public final String combineToString(char[] fingerPrintCharacters, char[] publicPemKey) {
    // Each char is narrowed to its low byte, so characters above 0xFF lose their high bits. The
    // output is both arrays back to back with the fingerprint first: 3 and 5 chars give 8 bytes.
    byte[] fingerPrintBytes = new byte[fingerPrintCharacters.length + publicPemKey.length];

    for (int i = 0; i < fingerPrintCharacters.length; i++) {
      fingerPrintBytes[i] = (byte) fingerPrintCharacters[i];
    }

    for (int i = 0; i < publicPemKey.length; i++) {
      fingerPrintBytes[fingerPrintCharacters.length + i] = (byte) publicPemKey[i];
    }

    // Blocks the calling thread until encoder's result arrives, and any error from encodeBytes
    // becomes an empty string instead of an exception.
    return (String) encoder.encodeBytes(fingerPrintBytes).onErrorReturnItem("").blockingGet();
  }

  public final byte[] decrypt(String passPhrase, byte[] data)
      throws GeneralSecurityException {
    SecretKey key = deriveKey(passPhrase);
    Cipher cipher = Cipher.getInstance("AES/CBC/NOPADDING", "SC");

    // All-zero IV of one block
    byte[] iv = new byte[cipher.getBlockSize()];

    IvParameterSpec ivSpec = new IvParameterSpec(iv);
    // Decryption succeeds only with the same pass phrase used to encrypt, and the ciphertext must
    // meet the same block-size rule.
    cipher.init(Cipher.DECRYPT_MODE, key, ivSpec, provider.getRandom());

    return cipher.doFinal(data);
  }
}
