/*
 * Adapts a java.security.MessageDigest for the named algorithm to the ByteStore interface: the
 * setBytes calls feed data in, and getBytes yields the hash.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class MessageDigestWrapper implements ByteStore {

    private MessageDigest digest;

    public MessageDigestWrapper(String algorithm) throws NoSuchAlgorithmException {
        this.digest = MessageDigest.getInstance(algorithm);
    }

    @Override
    public final byte[] getBytes() {
        // digest() completes the hash and resets the MessageDigest, so data fed in afterwards
        // starts a new hash.
        return digest.digest();
    }

    @Override
    public final void setBytes(byte[] data, int length) {
        // Only the first length bytes, counted from index 0, are added.
        digest.update(data, 0, length);
    }

    @Override
    public final void setBytes(byte[] data) {
        digest.update(data);
    }

}
