package com.mirovel.mobile.sdk.android.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Holds encrypted input together with the private key and pass phrase used to decrypt it,
 * and an optional signing public key.
 */
public final class EncryptedPayload2 {

  private final byte[] encryptedInput;
  private final byte[] encodedPrivateKey;
  private final char[] passPhrase;
  private final byte[] signingPublicKey;
  private final boolean hasSigningPublicKey;

  /**
   * Copies again from the builder, so reusing or changing the builder cannot alter a built
   * payload. No builder field is null: the constructor rejects nulls and signingPublicKey starts
   * empty.
   */
  private EncryptedPayload2(final Builder builder) {
    encryptedInput = builder.encryptedInput.clone();
    encodedPrivateKey = builder.encodedPrivateKey.clone();
    passPhrase = builder.passPhrase.clone();
    signingPublicKey = builder.signingPublicKey.clone();
    hasSigningPublicKey = builder.hasSigningPublicKey;
  }

  /**
   * Returns the encrypted input data.
   *
   * @return {@link NonNull} The encrypted input.
   */
  @NonNull
  public byte[] getEncryptedInput() {
    // Every getter returns a copy, so a caller can modify or wipe the result without touching this
    // payload.
    return encryptedInput.clone();
  }

  /**
   * Returns the signing public key.
   *
   * @return {@link Nullable} The encoded public key.
   */
  @Nullable
  public byte[] getSigningPublicKey() {
    // Returns an empty array, not null, when no key was set; use isSigned() to tell the two cases
    // apart.
    return signingPublicKey.clone();
  }

  /**
   * Returns the pass phrase.
   *
   * @return {@link NonNull} The pass phrase.
   */
  @NonNull
  public char[] getPassPhrase() {
    // The pass phrase stays a char array so a caller can overwrite its copy with zeros after use.
    return passPhrase.clone();
  }

  /**
   * Gets if a signing public key was set, if it was, call {@link #getSigningPublicKey()} to get it.
   *
   * @return {@code true} if a signing public key was set.
   */
  public boolean isSigned() {
    return hasSigningPublicKey;
  }

  /**
   * Returns the key that should be used to decrypt the input.
   *
   * @return {@link NonNull} The encoded private key.
   */
  @NonNull
  public byte[] getEncodedPrivateKey() {
    return encodedPrivateKey.clone();
  }

  public static final class Builder {

    private boolean hasSigningPublicKey;
    /**
     * Starts empty so build() can always clone it, even when no signing key was set.
     */
    private byte[] signingPublicKey = new byte[0];
    private final byte[] encryptedInput;
    private final byte[] encodedPrivateKey;
    private final char[] passPhrase;

    /**
     * Gets an instance of {@link EncryptedPayload2.Builder} that can be used to create an {@link EncryptedPayload2} instance.
     *
     * @param encryptedInput The encrypted input data.
     * @param encodedPrivateKey The encoded private key that should be used to decrypt the input.
     * @param passPhrase The pass phrase.
     */
    public Builder(final byte[] encryptedInput, final byte[] encodedPrivateKey, final char[] passPhrase) {
      // Nulls are rejected here rather than in build(), where clone() would throw a
      // NullPointerException.
      if (encryptedInput == null) {
        throw new IllegalArgumentException("encryptedInput cannot be null");
      }
      if (encodedPrivateKey == null) {
        throw new IllegalArgumentException("encodedPrivateKey cannot be null");
      }
      if (passPhrase == null) {
        throw new IllegalArgumentException("passPhrase cannot be null");
      }
      // Inputs are copied, so the caller may wipe its own arrays, such as the pass phrase, right
      // after building.
      this.encryptedInput = encryptedInput.clone();
      this.encodedPrivateKey = encodedPrivateKey.clone();
      this.passPhrase = passPhrase.clone();
    }

    /**
     * Creates the EncryptedPayload instance.
     * @return {@link EncryptedPayload2}
     */
    public EncryptedPayload2 build() {
      return new EncryptedPayload2(this);
    }

    /**
     * Sets the signing public key.
     * @param signingPublicKey {@code byte[]}
     * @return {@link EncryptedPayload2.Builder}
     */
    public EncryptedPayload2.Builder withSigningPublicKey(final byte[] signingPublicKey) {
      // Calling this again replaces the earlier key; an empty array still marks the payload as
      // signed.
      if (signingPublicKey == null) {
        throw new IllegalArgumentException("signingPublicKey cannot be null");
      }
      this.signingPublicKey = signingPublicKey.clone();
      hasSigningPublicKey = true;
      return this;
    }

  }

}
