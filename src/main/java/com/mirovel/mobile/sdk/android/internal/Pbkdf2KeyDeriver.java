/*
 * Turns a password, salt and iteration count into a SecretKeySpec with PBKDF2 over HMAC-SHA1,
 * handing the derivation itself to a SecretKeyDeriver.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.security.GeneralSecurityException;

import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class Pbkdf2KeyDeriver {
    private final SecretKeyDeriver factory;

    public Pbkdf2KeyDeriver(final SecretKeyDeriver factory) {

        this.factory = factory;
    }

    public final SecretKeySpec deriveKey(final char[] password, final byte[] salt, final int iterations, final String algorithm) throws GeneralSecurityException {

        // A key length of 128 bits gives a 16-byte encoded key whatever the salt or iteration
        // count; the algorithm argument only labels the returned spec.
        final byte[] encoded = factory.deriveKey("PBKDF2WithHmacSHA1", new PBEKeySpec(password, salt, iterations, 128)).getEncoded();

        return new SecretKeySpec(encoded, algorithm);
    }
}
