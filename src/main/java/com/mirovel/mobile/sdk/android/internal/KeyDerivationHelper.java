/*
 * Derives a key string from the device identifier through Pbkdf2KeyDeriver, using a salt that is
 * created once and persisted through SaltStore. deriveKey reads the device id lazily and flatMaps
 * it into DeriveKeyFunction. access$2100 derives the key and encodes its bytes with hashHelper.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.Single;

import java.security.GeneralSecurityException;
import java.util.concurrent.Callable;

import javax.crypto.SecretKey;

public final class KeyDerivationHelper {
  private final DeviceIdentifierProvider keyStorage;
  private final SaltStore encodingHelper;
  final ByteStringCodec hashHelper;
  final Pbkdf2KeyDeriver keyFactory;
  private final ReseedingRandom randomGenerator;

  public KeyDerivationHelper(final DeviceIdentifierProvider keyStorage, final SaltStore encodingHelper, final ByteStringCodec hashHelper,
                             final Pbkdf2KeyDeriver keyFactory, final ReseedingRandom randomGenerator) {
    this.keyStorage = keyStorage;
    this.encodingHelper = encodingHelper;
    this.hashHelper = hashHelper;
    this.keyFactory = keyFactory;
    this.randomGenerator = randomGenerator;
  }

  /**
   * An empty stored salt means none exists yet: 16 random bytes are made, saved in encoded form
   * and returned. Later calls decode the saved salt, so the same device id keeps yielding the same
   * key.
   */
  final byte[] getOrCreateSalt() {
    String salt = encodingHelper.getSalt();
    if (salt.isEmpty()) {
      byte[] bytes = generateSalt();
      encodingHelper.setSalt(hashHelper.encodeNoWrap(bytes));
      return bytes;
    } else {
      return decodeSalt(salt);
    }
  }

  static String access$2100(final KeyDerivationHelper helper, final String deviceId) throws GeneralSecurityException {
    // The 100 iterations and the algorithm name AES are fixed; changing either of them, or the
    // salt, changes every derived key.
    final SecretKey key = helper.keyFactory.deriveKey(deviceId.toCharArray(), helper.getOrCreateSalt(), 100, "AES");
    return helper.hashHelper.encodeNoWrap(key.getEncoded());
  }

  private byte[] decodeSalt(final String string) {
    return hashHelper.decodeNoWrap(string);
  }

  private byte[] generateSalt() {
    return randomGenerator.nextBytes(16);
  }

  public final Single<String> deriveKey() {
    final DeviceIdentifierProvider keyStorage = this.keyStorage;
    final Callable<String> callable = new KeyDerivationCallable(keyStorage);
    return Single.fromCallable(callable)
      .flatMap(new DeriveKeyFunction(this));
  }
}
