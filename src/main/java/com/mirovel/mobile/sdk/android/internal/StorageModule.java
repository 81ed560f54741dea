/*
 * Builds storage objects for the injection graph: data-access classes over a ContentResolver and
 * DatabaseUris, and SharedPreferencesWrapper instances over encrypted preferences opened by name.
 * The methods are package-private, so only code in this package, such as the factories, calls
 * them, and each call creates a new object.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.content.ContentResolver;
import android.content.SharedPreferences;

import com.mirovel.mobile.sdk.android.internal.storage.db.DatabaseUris;

public final class StorageModule {

  final AuthenticatorStore2 provideAuthenticatorDao(final ContentResolver contentResolver, final DatabaseUris databaseUris) {
    return new AuthenticatorDao(contentResolver, databaseUris);
  }

  final SharedPreferencesWrapper provideClientCredentialsPrefs(final EncryptedPreferencesFactory encryptedPreferencesFactory, final JsonMapper jsonMapper) {
    // The three preference methods differ only in the name passed here; renaming one points it at
    // a different store, so data written under the old name is no longer read.
    final SharedPreferences prefs = encryptedPreferencesFactory.openPreferences("mirovelClientCredentials");
    return new SharedPreferencesWrapper(prefs, jsonMapper);
  }

  final SharedPreferencesWrapper providePayloadEncryptionPrefs(final EncryptedPreferencesFactory encryptedPreferencesFactory, final JsonMapper jsonMapper) {
    final SharedPreferences prefs = encryptedPreferencesFactory.openPreferences("mirovelPayloadEncryption");
    return new SharedPreferencesWrapper(prefs, jsonMapper);
  }

  /**
   * Returns the store as AuthenticatorStore, a different type from the AuthenticatorStore2
   * returned above.
   */
  final AuthenticatorStore provideProfileAuthenticatorDao(final ContentResolver contentResolver, final DatabaseUris databaseUris) {
    return new ProfileAuthenticatorDao(contentResolver, databaseUris);
  }

  final ProfileRefresher provideProfileRefresher(final AuthMethodProvider authMethodProvider, final PinKeyRepository pinKeyRepository) {
    return new ProfileRefresher(authMethodProvider, pinKeyRepository);
  }

  final SharedPreferencesWrapper provideProfilesPrefs(final EncryptedPreferencesFactory encryptedPreferencesFactory, final JsonMapper jsonMapper) {
    final SharedPreferences prefs = encryptedPreferencesFactory.openPreferences("mirovelProfiles");
    return new SharedPreferencesWrapper(prefs, jsonMapper);
  }

  final AuthMethodProvider provideUserProfileDataStore(final ContentResolver contentResolver, final DatabaseUris databaseUris) {
    return new UserProfileDataStore(contentResolver, databaseUris);
  }

  /**
   * UserProfileStore is exposed as ConfigProvider2, the type that RequestSignerFactory and
   * UserSessionManagerFactory request.
   */
  final ConfigProvider2 provideUserProfileStore(final ContentResolver contentResolver, final DatabaseUris databaseUris) {
    return new UserProfileStore(contentResolver, databaseUris);
  }
}
