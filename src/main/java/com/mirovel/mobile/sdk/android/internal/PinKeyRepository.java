package com.mirovel.mobile.sdk.android.internal;

import androidx.annotation.NonNull;

import sdk.core.mobile.android.api.model.profile.UserProfile;

import e.b.d0;
import e.b.z;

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
    return this.keyStoreRepository.storeKey(userProfile, encryptedKey);
  }

  d0 decryptKey(char[] pin, SecretKey key) {
    return this.keyEncryptor.decryptAsync(key, pin);
  }

  public final z<HexBytes> unlockWithPin(@NonNull UserProfile userProfile, char[] pin) {
    return this.keyStoreRepository.loadKey(userProfile).q(new PasswordDecryptFunction(this, pin));
  }

  public final Completable refreshKey(UserProfile userProfile, HexBytes plainKey, char[] passcode) {
    return this.keyEncryptor.encryptAsync(plainKey, passcode).r(new DecryptBytesFunction(this, userProfile));
  }

  @Override
  public final z<Boolean> checkSupport(@NonNull UserProfile userProfile) {
    return this.keyStoreRepository.containsKey(userProfile);
  }

}
