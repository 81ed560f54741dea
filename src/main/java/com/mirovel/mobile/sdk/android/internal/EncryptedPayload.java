/*
 * Gson-mapped record of an encrypted value with its IV, salt and iteration count, storing each
 * byte array as Base64 without line breaks and decoding it on each getter call.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.util.Base64;

import com.google.gson.annotations.SerializedName;

public final class EncryptedPayload {
    @SerializedName("salt")
    private final String salt;

    @SerializedName("iv")
    private final String iv;

    @SerializedName("iterations")
    private final int iterations;

    @SerializedName("value")
    private final String value;

    /**
     * Takes value, then iv, then salt; mixing them up silently swaps the stored fields, since all
     * three are byte arrays.
     */
    public EncryptedPayload(byte[] value, byte[] iv, byte[] salt) {
        this.value = Base64.encodeToString(value, Base64.NO_WRAP);
        this.iv = Base64.encodeToString(iv, Base64.NO_WRAP);
        this.salt = Base64.encodeToString(salt, Base64.NO_WRAP);

        // Every payload built here records the 10000 iterations DataCipher.encrypt uses.
        this.iterations = 10000;
    }

    /**
     * Each getter decodes anew, so callers get a fresh array they may change or wipe.
     */
    public final byte[] getIv() {
        return Base64.decode(this.iv, Base64.NO_WRAP);
    }

    public final byte[] getValue() {
        return Base64.decode(this.value, Base64.NO_WRAP);
    }

    public final int getIterations() {
        return this.iterations;
    }

    public final byte[] getSalt() {
        return Base64.decode(this.salt, Base64.NO_WRAP);
    }
}
