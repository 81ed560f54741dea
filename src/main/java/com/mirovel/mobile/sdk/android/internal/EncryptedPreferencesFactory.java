/*
 * Opens a named SharedPreferences file in private mode and returns it wrapped in
 * EncryptedSharedPreferences, so callers only see the encrypted view.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.content.Context;
import android.content.SharedPreferences;

public final class EncryptedPreferencesFactory {

    private final JsonMapper jsonMapper;
    private final Context context;
    private final DataCipher dataCipher;

    public EncryptedPreferencesFactory(Context context, DataCipher dataCipher, JsonMapper jsonMapper) {
        this.context = context;
        this.dataCipher = dataCipher;
        this.jsonMapper = jsonMapper;
    }

    public final SharedPreferences openPreferences(String str) {
        SharedPreferences sharedPreferences = this.context.getSharedPreferences(str, 0);
        EncryptedSharedPreferences encryptedSharedPreferences = new EncryptedSharedPreferences(sharedPreferences, this.dataCipher, this.jsonMapper);
        // The check runs on every open. A file without the marker, including a new empty one, is
        // migrated before the first read; after that this is a single lookup.
        if (encryptedSharedPreferences.needsMigration()) {
            encryptedSharedPreferences.migrateToEncrypted();
        }
        return encryptedSharedPreferences;
    }
}
