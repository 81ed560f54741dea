/*
 * Immutable holder for an input byte array, an encoded public encryption key and an optional
 * signing private key with its passphrase. The Builder rejects nulls and copies each array it
 * receives, the constructor copies again, and each getter returns a fresh copy, so callers can
 * wipe or change their arrays without affecting the stored ones.
 */
package com.mirovel.mobile.sdk.android.internal;

public final class SigningConfig {

    private final byte[] input;
    private final byte[] encodedPublicEncryptionKey;
    private final byte[] signingPrivateKey;
    private final char[] signingPassPhrase;
    private final boolean hasSigningKey;
    private final boolean signingKeyRequested;

    /**
     * Cloning again gives each built config its own arrays, apart from the builder and from other
     * configs built from the same builder.
     */
    private SigningConfig(final Builder builder) {
        this.input = builder.input.clone();
        this.encodedPublicEncryptionKey = builder.encodedPublicEncryptionKey.clone();
        this.signingPrivateKey = builder.signingPrivateKey.clone();
        this.signingPassPhrase = builder.signingPassPhrase.clone();
        this.hasSigningKey = builder.hasSigningKey;
        this.signingKeyRequested = false;
    }

    public final byte[] getInput() {
        return this.input.clone();
    }

    public final byte[] getSigningPrivateKey() {
        return this.signingPrivateKey.clone();
    }

    public final char[] getSigningPassPhrase() {
        return this.signingPassPhrase.clone();
    }

    public final byte[] getEncodedPublicEncryptionKey() {
        return this.encodedPublicEncryptionKey.clone();
    }

    /**
     * False unless withSigningKey was called; in that case the key and passphrase getters return
     * empty arrays.
     */
    public final boolean isSigningKeyProvided() {
        return this.hasSigningKey;
    }

    public static final class Builder {

        /**
         * Empty defaults let build() succeed without a signing key and keep the constructor's
         * clone calls from meeting null.
         */
        private byte[] signingPrivateKey = new byte[0];
        private char[] signingPassPhrase = new char[0];
        private boolean hasSigningKey;
        private final byte[] input;
        private final byte[] encodedPublicEncryptionKey;

        /**
         * Null arguments are rejected with IllegalArgumentException; empty arrays are accepted.
         */
        public Builder(final byte[] input, final byte[] encodedPublicEncryptionKey) {
            if (input == null) {
                throw new IllegalArgumentException("input cannot be null");
            }

            if (encodedPublicEncryptionKey == null) {
                throw new IllegalArgumentException("encodedPublicEncryptionKey cannot be null");
            }
            this.input = input.clone();
            this.encodedPublicEncryptionKey = encodedPublicEncryptionKey.clone();
        }

        /**
         * A second call replaces the earlier key and passphrase. Empty arrays are accepted and
         * still set the flag to true. Returns the builder so calls can be chained.
         */
        public final Builder withSigningKey(final byte[] signingPrivateKey, final char[] signingPassPhrase) {
            if (signingPrivateKey == null) {
                throw new IllegalArgumentException("signingPrivateKey cannot be null");
            }

            if (signingPassPhrase == null) {
                throw new IllegalArgumentException("signingPassPhrase cannot be null");
            }

            this.signingPrivateKey = signingPrivateKey.clone();
            this.signingPassPhrase = signingPassPhrase.clone();
            this.hasSigningKey = true;

            return this;
        }

        public final SigningConfig build() {
            return new SigningConfig(this);
        }
    }
}
