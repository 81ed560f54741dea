/*
 * RxJava error consumer for a fingerprint mobile-authentication flow. It forwards each failure to
 * FingerprintAuthenticator3.handleScanError, together with the authenticator, request handler,
 * transaction response and Callback2 captured at construction.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.request.MobileAuthenticationFingerprintRequestHandler;

import io.reactivex.functions.Consumer;

final class FailureConsumer2 implements Consumer {
    private final FingerprintAuthenticator3 owner;
    private final MobileAuthenticationFingerprintRequestHandler callback;
    private final TransactionResponse2 profile;
    private final Authenticator2.Callback2 action;

    public FailureConsumer2(FingerprintAuthenticator3 owner, MobileAuthenticationFingerprintRequestHandler callback, TransactionResponse2 profile, Authenticator2.Callback2 action) {
        this.owner = owner;
        this.callback = callback;
        this.profile = profile;
        this.action = action;
    }

    public final void accept(Object throwable) {
        // The owner is passed explicitly because handleScanError is static; the cast assumes the
        // error channel supplies a Throwable.
        FingerprintAuthenticator3.handleScanError(this.owner, this.callback, this.profile, this.action, (Throwable) throwable);
    }
}
