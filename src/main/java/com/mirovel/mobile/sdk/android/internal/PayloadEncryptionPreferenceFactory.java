/*
 * Supplies PayloadEncryptionPreference instances. Each get resolves the preferences provider and
 * wraps the result in a new object, so every instance reads and writes through whatever wrapper
 * the provider returns.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PayloadEncryptionPreferenceFactory implements Factory {

  private final Provider<SharedPreferencesWrapper> preferencesProvider;

  private PayloadEncryptionPreferenceFactory(Provider<SharedPreferencesWrapper> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static PayloadEncryptionPreferenceFactory create(Provider<SharedPreferencesWrapper> preferencesProvider) {
    return new PayloadEncryptionPreferenceFactory(preferencesProvider);
  }

  @Override
  public final Object get() {
    return new PayloadEncryptionPreference(preferencesProvider.get());
  }
}
