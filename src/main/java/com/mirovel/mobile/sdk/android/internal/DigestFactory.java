/*
 * Makes SHA-256 digests wrapped as ByteStore; a missing algorithm is logged and rethrown as an
 * unchecked RuntimeException, so callers handle no checked exception.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.util.Log;

import java.security.NoSuchAlgorithmException;

public class DigestFactory {
    private static final String TAG = "\u0550";

    public static ByteStore newSha256Digest() {
        try {
            return new MessageDigestWrapper("SHA-256");
        } catch (NoSuchAlgorithmException e) {
            Log.e(TAG, "Couldn't instantiate the digest with the given algorithm", e);
            throw new RuntimeException(e);
        }
    }
}
