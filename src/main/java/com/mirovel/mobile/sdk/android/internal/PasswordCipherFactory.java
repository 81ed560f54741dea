/*
 * Dagger factory that builds a new PasswordCipher on every get call from an AesCipher and a
 * SecuritySettingsStorage, resolving both providers only at that point.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PasswordCipherFactory implements Factory {
  private final Provider<AesCipher> aesCipherProvider;
  private final Provider<SecuritySettingsStorage> settingsStorageProvider;

  private PasswordCipherFactory(final Provider<AesCipher> aesCipherProvider, final Provider<SecuritySettingsStorage> settingsStorageProvider) {
    this.aesCipherProvider = aesCipherProvider;
    this.settingsStorageProvider = settingsStorageProvider;
  }

  public static PasswordCipherFactory create(final Provider<AesCipher> aesCipherProvider, final Provider<SecuritySettingsStorage> settingsStorageProvider) {
    return new PasswordCipherFactory(aesCipherProvider, settingsStorageProvider);
  }

  @Override
  public final Object get() {
    // The cipher goes first and the storage second, in the order the PasswordCipher constructor
    // takes them.
    return new PasswordCipher(this.aesCipherProvider.get(), this.settingsStorageProvider.get());
  }
}
