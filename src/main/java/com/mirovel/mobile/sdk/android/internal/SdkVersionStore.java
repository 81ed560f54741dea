/*
 * Persists a previous SDK version string in a dedicated preferences file opened through
 * EncryptedPreferencesFactory.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.content.SharedPreferences;

public final class SdkVersionStore {
  private SharedPreferencesWrapper preferences;

  public SdkVersionStore(final EncryptedPreferencesFactory securePreferencesFactory, final JsonMapper jsonMapper) {
    // The version is kept in its own preferences file, "mirovelSdkVersionName".
    SharedPreferences preferences = securePreferencesFactory.openPreferences("mirovelSdkVersionName");
    this.preferences = new SharedPreferencesWrapper(preferences, jsonMapper);
  }

  public final String getPreviousVersion() {
    // Returns an empty string when nothing has been saved.
    return preferences.getStringOrDefault("previous_version", "");
  }

  public final void clearPreviousVersion() {
    preferences.clear2();
  }

  public final void savePreviousVersion() {
    // Always writes the same fixed literal, not a value read at runtime.
    preferences.putString2("previous_version", "9.7.0");
  }
}
