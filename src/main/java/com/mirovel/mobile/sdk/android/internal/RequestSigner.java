/*
 * Signs a server challenge with the private key stored for a user profile and emits the signature
 * as an encoded string. signChallenge fetches the profile's PendingRequest through
 * ConfigProvider2, then maps it through SignatureTaskMapper and KeySigningFunction. The static
 * helpers decrypt the stored PGP key with a password taken from a device id, and sign UTF-8
 * challenge bytes with the one Signature held by the instance. That Signature is re-initialised on
 * every sign() call, so signing through one RequestSigner must not run on several threads at once.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.SingleEmitter;
import io.reactivex.Single;

import org.spongycastle.openpgp.operator.bc.BcPGPDigestCalculatorProvider;
import org.spongycastle.openpgp.operator.jcajce.JcaPGPKeyConverter;
import org.spongycastle.openpgp.operator.jcajce.JcePBESecretKeyDecryptorBuilder;
import org.spongycastle.openpgp.PGPPrivateKey;
import org.spongycastle.openpgp.PGPSecretKey;

import java.security.InvalidKeyException;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.SignatureException;

public final class RequestSigner
{
    /**
     * Package-visible so the static helpers and the mapping functions can reach it through the
     * signer argument.
     */
    final ByteStringCodec encoder;
    private final RsaKeyGenerator keyFactory;
    private final ConfigProvider2 keyRepository;
    private final DeviceIdentifierProvider credentialProvider;
    private final KeyRingReader keyParser;
    private final Signature signature;
    final JcaPGPKeyConverter tokenConverter;

    public RequestSigner(final ConfigProvider2 keyRepository, final DeviceIdentifierProvider credentialProvider, final Signature signature, final JcaPGPKeyConverter tokenConverter, final ByteStringCodec encoder, final KeyRingReader keyParser, final RsaKeyGenerator keyFactory) {
        this.keyRepository = keyRepository;
        this.credentialProvider = credentialProvider;
        this.signature = signature;
        this.tokenConverter = tokenConverter;
        this.encoder = encoder;
        this.keyParser = keyParser;
        this.keyFactory = keyFactory;
    }

    /**
     * Picks the decryption password: the legacy device id when the request's flag is set,
     * otherwise the current device id. A key encrypted under one id cannot be opened with the
     * other.
     */
    final char[] getPinChars(final boolean legacy) {
        String s;
        if (legacy) {
            s = this.credentialProvider.getLegacyDeviceId();
        }
        else {
            s = this.credentialProvider.getDeviceId();
        }
        // A null id from the provider throws NullPointerException here.
        return s.toCharArray();
    }

    // Decrypts the stored key pair with the device-bound password and returns its private key.
    static PrivateKey loadPrivateKey(final RequestSigner signer, final PendingRequest pendingRequest) {
        try {
            // Pulls the signing key out of the key ring carried by the request's callback.
            final PGPSecretKey encryptedKeyPair = KeyRingReader.findSigningKey(pendingRequest.getCallback().getPrivateKey());
            final char[] password = signer.getPinChars(pendingRequest.isAuthRequiredFlag());
            // If the chosen password does not match the key's encryption, extraction throws and
            // the exception is rethrown unchecked below.
            final PGPPrivateKey keyPair = encryptedKeyPair.extractPrivateKey(new JcePBESecretKeyDecryptorBuilder(new BcPGPDigestCalculatorProvider()).build(password));
            return signer.tokenConverter.getPrivateKey(keyPair);
        } catch (final Throwable throwable) {
            // Callers receive the original checked exception type, even though this method
            // declares none.
            throw rethrow(throwable);
        }
    }

    static void signAndEmit(final RequestSigner signer, final String challenge, final PrivateKey key, final SingleEmitter emitter) {
        try {
            // The challenge is encoded with CharsetConstants.utf8. The verifier must use the same
            // bytes, or the signature will not check out.
            final byte[] signed = signer.sign(challenge.getBytes(CharsetConstants.utf8), key);
            // The raw signature bytes are encoded by the ByteStringCodec before being emitted. Any
            // exception from signing or encoding reaches subscribers through onError instead of
            // being thrown.
            emitter.onSuccess(signer.encoder.encode(signed));
        } catch (final Exception e) {
            emitter.onError(e);
        }
    }

    final byte[] sign(final byte[] input, final PrivateKey key) throws SignatureException, InvalidKeyException {
        // initSign discards any state from an earlier signature and binds this key, so update and
        // sign must follow it with no other call in between.
        this.signature.initSign(key);
        this.signature.update(input);
        return this.signature.sign();
    }

    public final Single<String> signChallenge(final UserProfile userProfile, final String challenge) {
        // Looks the profile up by id. Each PendingRequest then becomes a Single.fromCallable
        // through SignatureTaskMapper, and is flatMapped once more with the challenge through
        // KeySigningFunction.
        return this.keyRepository.getProfile(userProfile.getProfileId()).flatMap(new SignatureTaskMapper(this)).flatMap(new KeySigningFunction(this, challenge));
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the throwable is thrown unchanged. The
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
