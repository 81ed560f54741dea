/*
 * Keeps one salt string under the key salt, in preferences opened through
 * EncryptedPreferencesFactory.
 */
package com.mirovel.mobile.sdk.android.internal;

public final class SaltStore {

  private SharedPreferencesWrapper storage;

  public SaltStore(EncryptedPreferencesFactory encryptedPreferencesFactory, JsonMapper jsonMapper) {
    // The salt lives in its own "mirovelDbSalt" preferences.
    this.storage = new SharedPreferencesWrapper(
        encryptedPreferencesFactory.openPreferences("mirovelDbSalt"), jsonMapper);
  }

  public final String getSalt() {
    // With nothing stored, this returns the literal string salt as the fallback.
    return this.storage.getStringOrDefault("salt", "salt");
  }

  public final void setSalt(String salt) {
    this.storage.putString2("salt", salt);
  }
}
