/*
 * Keeps one boolean flag under a fixed key in the wrapped preferences: enable sets it, isEnabled
 * reads it and clear delegates to the wrapper's clear2.
 */
package com.mirovel.mobile.sdk.android.internal;

public final class PayloadEncryptionPreference {

  private final static String PAYLOAD_ENCRYPTION_PREFERENCE = "mirovelPayloadEncryptionEnabled";

  private SharedPreferencesWrapper preferences;

  public PayloadEncryptionPreference(SharedPreferencesWrapper preferences) {
    this.preferences = preferences;
  }

  public final void enable() {
    // Writes only when the flag reads false, so repeated enable calls store it once.
    if (isDisabled()) {
      preferences.putBoolean2(PAYLOAD_ENCRYPTION_PREFERENCE, true);
    }
  }

  public final boolean isEnabled() {
    return preferences.getBoolean(PAYLOAD_ENCRYPTION_PREFERENCE);
  }

  public final void clear() {
    preferences.clear2();
  }

  private boolean isDisabled() {
    return !isEnabled();
  }
}
