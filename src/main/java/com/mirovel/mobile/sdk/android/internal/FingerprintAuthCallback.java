/*
 * Bridges fingerprint authentication callbacks into an RxJava ObservableEmitter of ResultHolder
 * values. Retryable events emit without ending the stream, and cancellation emits a final value
 * and completes. Other errors terminate the stream, and success decrypts the stored challenge with
 * the held cipher before completing.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.hardware.fingerprint.FingerprintManager;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

import io.reactivex.ObservableEmitter;

import java.security.GeneralSecurityException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;

final class FingerprintAuthCallback extends FingerprintManagerCompat.AuthenticationCallback {

    private final byte[] challenge;
    private final Cipher cipher;
    private final ObservableEmitter<ResultHolder> emitter;

    public FingerprintAuthCallback(final byte[] challenge, final Cipher cipher, final ObservableEmitter<ResultHolder> emitter) {
        // Cloned so later changes to the caller's array cannot alter what is decrypted.
        this.challenge = challenge.clone();
        this.cipher = cipher;
        this.emitter = emitter;
    }

    @Override
    public final void onAuthenticationError(final int errorCode, final CharSequence errString) {
        if (emitter.isDisposed()) {
            return;
        }

        if (errorCode == FingerprintManager.FINGERPRINT_ERROR_CANCELED) {
            emitter.onNext(new ResultHolder(2));
            emitter.onComplete();
        } else {
            // Any other error ends the stream, with the system's message wrapped in a
            // GeneralSecurityException.
            emitter.onError(new GeneralSecurityException(errString.toString()));
        }
    }

    /**
     * Neither help nor a failed match ends the stream, so further attempts can still report.
     */
    @Override
    public final void onAuthenticationHelp(final int helpMsgId, final CharSequence helpString) {
        emitter.onNext(new ResultHolder(1));
    }

    @Override
    public final void onAuthenticationFailed() {
        emitter.onNext(new ResultHolder(1));
    }

    @Override
    public final void onAuthenticationSucceeded(final FingerprintManagerCompat.AuthenticationResult result) {
        if (emitter.isDisposed()) {
            return;
        }

        try {
            // Padding or block-size failures from doFinal end the stream instead of emitting a
            // value.
            final byte[] plainChallenge = cipher.doFinal(challenge);
            emitter.onNext(new ResultHolder(plainChallenge));
            emitter.onComplete();
        } catch (final BadPaddingException | IllegalBlockSizeException e) {
            emitter.onError(e);
        }
    }
}
