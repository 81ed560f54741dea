package com.mirovel.mobile.sdk.android.internal;

import d.c.b_2;

import f.a.a_2;

/**
 * Builds a new PayloadEncryptionPreference on every get(), asking the provider for the wrapper
 * each time. Nothing is cached here.
 */
public final class PayloadEncryptionPreferenceFactory implements b_2 {

  private final a_2<SharedPreferencesWrapper> preferencesProvider;

  private PayloadEncryptionPreferenceFactory(a_2<SharedPreferencesWrapper> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static PayloadEncryptionPreferenceFactory create(a_2<SharedPreferencesWrapper> preferencesProvider) {
    return new PayloadEncryptionPreferenceFactory(preferencesProvider);
  }

  @Override
  public final Object get() {
    return new PayloadEncryptionPreference(preferencesProvider.get());
  }
}
