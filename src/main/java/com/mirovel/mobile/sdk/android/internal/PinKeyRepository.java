/*
 * Keeps a profile's key stored in encrypted form, protected by a PIN. unlockWithPin loads the
 * stored key and flat-maps it through PasswordDecryptFunction with the PIN. refreshKey encrypts a
 * plain key with a passcode and hands the result to DecryptBytesFunction for that profile.
 * checkSupport only reports whether keyStoreRepository holds a key for the profile. Nothing is
 * cached here; every call goes to the two injected collaborators.
 */
package com.mirovel.mobile.sdk.android.internal;

import androidx.annotation.NonNull;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.SingleSource;
import io.reactivex.Single;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;

import javax.crypto.SecretKey;

public final class PinKeyRepository implements SupportChecker {

  final KeyStoreDelegate keyStoreRepository;
  final PasswordCipher keyEncryptor;

  public PinKeyRepository(KeyStoreDelegate keyStoreRepository, PasswordCipher keyEncryptor) {
    this.keyStoreRepository = keyStoreRepository;
    this.keyEncryptor = keyEncryptor;
  }

  CompletableSource storeEncryptedKey(UserProfile userProfile, byte[] encryptedKey) {
    return this.keyStoreRepository.saveKey(userProfile, encryptedKey);
  }

  /**
   * Returns a raw SingleSource, so callers get no compile-time check of the element type.
   */
  SingleSource decryptKey(char[] pin, SecretKey key) {
    return this.keyEncryptor.decryptAsync(key, pin);
  }

  public final Single<HexBytes> unlockWithPin(@NonNull UserProfile userProfile, char[] pin) {
    // Nothing runs until the returned Single is subscribed; the PIN array is captured by reference
    // until then.
    return this.keyStoreRepository.loadKey(userProfile).flatMap(new PasswordDecryptFunction(this, pin));
  }

  public final Completable refreshKey(UserProfile userProfile, HexBytes plainKey, char[] passcode) {
    return this.keyEncryptor.encryptAsync(plainKey, passcode).flatMapCompletable(new DecryptBytesFunction(this, userProfile));
  }

  @Override
  public final Single<Boolean> checkSupport(@NonNull UserProfile userProfile) {
    return this.keyStoreRepository.containsKey(userProfile);
  }

}
