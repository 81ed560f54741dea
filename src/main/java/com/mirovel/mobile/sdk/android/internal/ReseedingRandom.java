/*
 * Wraps a SecureRandom and reseeds it with 32 fresh seed bytes every 1000 uses, counting calls
 * made through any of its four methods.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.security.SecureRandom;

public final class ReseedingRandom {
    private final SecureRandom random;
    private final int reseedInterval;
    private int callCount;

    public ReseedingRandom(SecureRandom sr) {
        this(sr, (byte) 0);
    }

    private ReseedingRandom(SecureRandom sr, byte b) {
        this.random = sr;
        this.reseedInterval = 1000;
        // Seeds at once and discards 32 output bytes before first use.
        sr.setSeed(sr.generateSeed(32));
        this.callCount = 0;
        sr.nextBytes(new byte[32]);
    }

    /**
     * Returns the shared generator itself; draws made on it directly are not counted toward the
     * next reseed.
     */
    public final SecureRandom getRandom() {
        int callCount = this.callCount + 1;
        this.callCount = callCount;
        // The count starts at 0, so the 1000th call reseeds and resets it, and the next reseed
        // comes on call 2000. SecureRandom.setSeed adds to the existing seed rather than replacing
        // it.
        if (callCount >= 1000) {
            SecureRandom sr = this.random;
            sr.setSeed(sr.generateSeed(32));
            this.callCount = 0;
        }
        return this.random;
    }

    public final int nextInt() {
        int callCount = this.callCount + 1;
        this.callCount = callCount;
        if (callCount >= 1000) {
            SecureRandom sr = this.random;
            sr.setSeed(sr.generateSeed(32));
            this.callCount = 0;
        }
        return this.random.nextInt();
    }

    public final int nextBoundedInt(int bound) {
        int callCount = this.callCount + 1;
        this.callCount = callCount;
        if (callCount >= 1000) {
            SecureRandom sr = this.random;
            sr.setSeed(sr.generateSeed(32));
            this.callCount = 0;
        }
        // bound must be positive, or SecureRandom throws IllegalArgumentException.
        return this.random.nextInt(bound);
    }

    public final byte[] nextBytes(int count) {
        int callCount = this.callCount + 1;
        this.callCount = callCount;
        if (callCount >= 1000) {
            SecureRandom sr = this.random;
            sr.setSeed(sr.generateSeed(32));
            this.callCount = 0;
        }

        byte[] bytes = new byte[count];
        this.random.nextBytes(bytes);
        return bytes;
    }
}
