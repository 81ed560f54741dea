package com.mirovel.mobile.sdk.android.internal;

import d.c.b_2;

import f.a.a_2;

public final class PasswordCipherFactory implements b_2 {
  private final a_2<AesCipher> aesCipherProvider;
  private final a_2<SecuritySettingsStorage> settingsStorageProvider;

  private PasswordCipherFactory(final a_2<AesCipher> aesCipherProvider, final a_2<SecuritySettingsStorage> settingsStorageProvider) {
    this.aesCipherProvider = aesCipherProvider;
    this.settingsStorageProvider = settingsStorageProvider;
  }

  /**
   * The constructor is private, so instances come only from create.
   */
  public static PasswordCipherFactory create(final a_2<AesCipher> aesCipherProvider, final a_2<SecuritySettingsStorage> settingsStorageProvider) {
    return new PasswordCipherFactory(aesCipherProvider, settingsStorageProvider);
  }

  /**
   * Every get asks both providers again, so each PasswordCipher gets whatever instances they
   * return at that moment.
   */
  @Override
  public final Object get() {
    return new PasswordCipher(this.aesCipherProvider.get(), this.settingsStorageProvider.get());
  }
}
