/*
 * Wraps one private SharedPreferences file and reads values stored as Base64 text back as bytes.
 */
package com.ralmevio.menzis.services;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

public class PreferenceStore {

    private SharedPreferences preferences = null;

    public PreferenceStore(Context context, String name) {
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public boolean hasKey(String key) {
        return preferences.contains(key);
    }

    /**
     * Returns null both when the key is absent and when its stored string is empty; otherwise the
     * NO_WRAP Base64 text is decoded, so stored values must be single-line Base64.
     */
    public byte[] readBytes(String key) {
        byte[] data = null;
        if (preferences.contains(key)) {
            String encoded = preferences.getString(key, "");
            if (!encoded.equals("")) {
                data = decodeValue(encoded);
            }
        }
        return data;
    }

    /**
     * Only the presence of the store_created key counts, and its value is not read.
     */
    public boolean isStoreCreated() {
        return hasKey("store_created");
    }

    public byte[] decodeValue(String encoded) {
        byte[] data;
        if (!encoded.equals("")) {
            data = Base64.decode(encoded, Base64.NO_WRAP);
        } else {
            data = null;
        }
        return data;
    }

    public void clearAll() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        editor.apply();
    }
}
