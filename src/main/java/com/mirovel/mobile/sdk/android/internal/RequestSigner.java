package com.mirovel.mobile.sdk.android.internal;

import com.vendor.mobile.sdk.android.model.entity.UserProfile;

import e.b.a0;
import e.b.z;

import i.f.h.l0.v.c_2;
import i.f.h.l0.w.f_2;
import i.f.h.l0.w.h_2;
import i.f.h.s;
import i.f.h.y;

import java.security.InvalidKeyException;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.SignatureException;

/**
 * Signs challenges with a private key that is decrypted per pending request.
 */
public final class RequestSigner
{
    final ByteStringCodec encoder;
    private final RsaKeyGenerator keyFactory;
    private final ConfigProvider2 keyRepository;
    private final DeviceIdentifierProvider credentialProvider;
    private final KeyRingReader keyParser;
    /**
     * A single Signature instance is shared by every call, so signing calls must not overlap.
     */
    private final Signature signature;
    final f_2 tokenConverter;

    public RequestSigner(final ConfigProvider2 keyRepository, final DeviceIdentifierProvider credentialProvider, final Signature signature, final f_2 tokenConverter, final ByteStringCodec encoder, final KeyRingReader keyParser, final RsaKeyGenerator keyFactory) {
        this.keyRepository = keyRepository;
        this.credentialProvider = credentialProvider;
        this.signature = signature;
        this.tokenConverter = tokenConverter;
        this.encoder = encoder;
        this.keyParser = keyParser;
        this.keyFactory = keyFactory;
    }

    /**
     * The legacy flag picks which device id serves as the password. It must match the id the
     * stored key was encrypted with, or decryption fails.
     */
    final char[] getPinChars(final boolean legacy) {
        String s;
        if (legacy) {
            s = this.credentialProvider.getLegacyDeviceId();
        }
        else {
            s = this.credentialProvider.getDeviceId();
        }
        return s.toCharArray();
    }

    // Decrypts the stored key pair with the device-bound password and returns its private key.
    static PrivateKey loadPrivateKey(final RequestSigner signer, final PendingRequest pendingRequest) {
        try {
            final y encryptedKeyPair = KeyRingReader.parseEncryptedKeyPair(pendingRequest.getKeyEntry().getEncryptedKey());
            final char[] password = signer.getPinChars(pendingRequest.usesLegacyDeviceId());
            final s keyPair = encryptedKeyPair.f(new h_2(new c_2()).b(password));
            // Any failure, checked exceptions included, is rethrown unchanged, so callers see the
            // original exception type.
            return signer.tokenConverter.e(keyPair);
        } catch (final Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static void signAndEmit(final RequestSigner signer, final String challenge, final PrivateKey key, final a0 emitter) {
        try {
            // The challenge is encoded with SdkCharsets.DEFAULT. The verifier must use the same
            // bytes, or the signature will not check out.
            final byte[] signed = signer.sign(challenge.getBytes(SdkCharsets.DEFAULT), key);
            emitter.f(signer.encoder.encode(signed));
        } catch (final Exception e) {
            emitter.onError(e);
        }
    }

    final byte[] sign(final byte[] input, final PrivateKey key) throws SignatureException, InvalidKeyException {
        // initSign resets the Signature before each use, so earlier updates never leak into this
        // signature.
        this.signature.initSign(key);
        this.signature.update(input);
        return this.signature.sign();
    }

    public final z<String> signChallenge(final UserProfile userProfile, final String challenge) {
        // Looks up the pending request by profile id, then passes it through SignatureTaskMapper
        // and KeySigningFunction with the challenge.
        return this.keyRepository.loadPendingRequest(userProfile.getProfileId()).q(new SignatureTaskMapper(this)).q(new KeySigningFunction(this, challenge));
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
