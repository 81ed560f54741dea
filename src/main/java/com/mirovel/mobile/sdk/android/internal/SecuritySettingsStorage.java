/*
 * Keeps a salt and a device key in the "securitySettings" preferences. Each is created from 20
 * random bytes on its first read, and later reads return the stored value.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.Arrays;

public final class SecuritySettingsStorage {

    private final SharedPreferences preferences;
    private final ReseedingRandom randomGenerator;
    private final Placeholder placeholder;
    private final ByteStringCodec byteStringCodec;

    public SecuritySettingsStorage(EncryptedPreferencesFactory preferencesFactory, ReseedingRandom randomGenerator, Placeholder placeholder, ByteStringCodec byteStringCodec) {
        preferences = preferencesFactory.openPreferences("securitySettings");
        this.randomGenerator = randomGenerator;
        this.placeholder = placeholder;
        this.byteStringCodec = byteStringCodec;
    }

    /**
     * Stores the key under "deviceKey2". The raw bytes are zeroed once they are encoded, so that
     * array no longer carries the key.
     */
    private char[] createDeviceKey() {
        byte[] deviceKeyBytes = generateRandomBytes();
        final String deviceKey = byteStringCodec.encodeNoWrap(deviceKeyBytes);
        if (deviceKeyBytes != null) {
            Arrays.fill(deviceKeyBytes, (byte) 0);
        }

        final SharedPreferences.Editor editor = preferences.edit();
        editor.putString("deviceKey2", deviceKey);
        // apply writes asynchronously, so the key is returned before it is guaranteed to be on
        // disk.
        editor.apply();
        return deviceKey.toCharArray();
    }

    private char[] createSalt() {
        byte[] saltBytes = generateRandomBytes();
        final String salt = byteStringCodec.encodeNoWrap(saltBytes);
        if (saltBytes != null) {
            Arrays.fill(saltBytes, (byte) 0);
        }

        final SharedPreferences.Editor editor = preferences.edit();
        editor.putString("salt", salt);
        editor.apply();
        return salt.toCharArray();
    }

    /**
     * Every salt and device key starts as 20 random bytes before encoding.
     */
    private byte[] generateRandomBytes() {
        return randomGenerator.nextBytes(20);
    }

    public final char[] getSalt() {
        String salt = preferences.getString("salt", null);
        return salt != null ?
            salt.toCharArray() :
            createSalt();
    }

    /**
     * Clears the whole preferences file, including the legacy key, so the next getSalt or
     * getDeviceKey creates fresh random values.
     */
    @SuppressLint("CommitPrefEdits")
    public final void clearSettings() {
        preferences.edit()
            .clear()
            .apply();
    }

    /**
     * Reads the older "deviceKey" entry with decode. A missing value, a value
     * DeviceRegistrar.isNotEmpty rejects, or one that fails to decode gives an empty array instead
     * of an exception.
     */
    @Deprecated
    public final byte[] getDeviceKeyLegacy() {
        try {
            final String deviceKey = preferences.getString("deviceKey", "");
            if (DeviceRegistrar.isNotEmpty(deviceKey)) {
                return byteStringCodec.decode(deviceKey);
            }
        } catch (IllegalArgumentException ex) {
            Log.e("SecuritySettingsStorage", "Can not decode device key", ex);
        }
        return new byte[0];
    }

    /**
     * Returns the encoded string as chars; it is not decoded back to bytes.
     */
    public final char[] getDeviceKey() {
        String key = preferences.getString("deviceKey2", null);
        return key != null ?
            key.toCharArray() :
            createDeviceKey();
    }

}
