/*
 * Encrypts, decrypts and decodes text for a user profile, using the profile's key material and a
 * password built from a device identifier. The public loadSecret and fetchSecret first look the
 * profile up through ConfigProvider2, then pass it with the input data to mapper objects built
 * around this repository. The package-private helpers report their outcome to a SingleEmitter
 * instead of throwing, so failures become Single errors.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.SingleEmitter;
import io.reactivex.Single;

public final class ProfileKeyRepository {
    private final DeviceIdentifierProvider config;
    private final MessageDecryptor codec;
    final ByteStringCodec decryptor;
    private final ConfigProvider2 cipher;
    final DataEncryptor hasher;

    public ProfileKeyRepository(final ConfigProvider2 cipher, final DeviceIdentifierProvider config, final ByteStringCodec decryptor, final DataEncryptor hasher, final MessageDecryptor codec) {

        this.cipher = cipher;
        this.config = config;

        this.decryptor = decryptor;
        this.hasher = hasher;
        this.codec = codec;
    }

    /**
     * Only decodes the text with the ByteStringCodec; any exception from decode becomes an error
     * on the emitter.
     */
    void decodeData(final String data, final SingleEmitter emitter) {
        try {
            emitter.onSuccess(decryptor.decode(data));
        } catch (Exception e) {
            emitter.onError(e);
        }
    }

    // The password is derived from the device identifier the key was created with
    void decryptData(final PendingRequest key, final byte[] data, final SingleEmitter emitter) {
        try {
            final char[] secret = getCharSecret(key.isAuthRequiredFlag());
            final byte[] decrypted = MessageDecryptor.decrypt(new EncryptedPayload2.Builder(data, key.getCallback().getPrivateKey(), secret).withSigningPublicKey(key.getPayload()).build());
            // Uses CharsetConstants.utf8, the same charset encryptData uses. A string that is
            // encrypted and then decrypted comes back unchanged.
            emitter.onSuccess(new String(decrypted, CharsetConstants.utf8));
        } catch (Exception e) {
            emitter.onError(e);
        }
    }

    /**
     * The text becomes UTF-8 bytes and is encrypted with the key's payload, its private key and
     * the device-id password. The result is then turned back into a string by the ByteStringCodec.
     */
    void encryptData(final String data, final PendingRequest key, final SingleEmitter emitter) {
        try {
            final SigningConfig request = new SigningConfig.Builder(data.getBytes(CharsetConstants.utf8), key.getPayload()).withSigningKey(key.getCallback().getPrivateKey(), getCharSecret(key.isAuthRequiredFlag())).build();
            final byte[] encrypted = hasher.encrypt(request);
            emitter.onSuccess(decryptor.encode(encrypted));
        } catch (Exception e) {
            emitter.onError(e);
        }
    }

    /**
     * True selects the legacy device id and false the current one; toCharArray gives a fresh array
     * on each call.
     */
    final char[] getCharSecret(final boolean cached) {
        return ( cached ? config.getLegacyDeviceId() : config.getDeviceId() ).toCharArray();
    }

    public final Single<String> loadSecret(final UserProfile profile, final String data) {

        // The profile lookup and the decoding of data run as two Singles zipped into one pair, so
        // SignedDataMapper runs only when both succeed, and either error ends the chain.
        return cipher.getProfile(profile.getProfileId()).zipWith(Single.create(new SubscribeAction2(this, data)), PairCreator.INSTANCE).flatMap(new SignedDataMapper(this));
    }

    public final Single<String> fetchSecret(final UserProfile profile, final String data) {

        // Unlike loadSecret, this does not decode the data first; the data goes to DataMapper
        // together with the found profile.
        return cipher.getProfile(profile.getProfileId()).flatMap(new DataMapper(this, data));
    }
}
