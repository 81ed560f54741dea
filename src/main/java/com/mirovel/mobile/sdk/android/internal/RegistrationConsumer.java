/*
 * Consumer that hands each fingerprint ResultHolder to
 * FingerprintAuthenticator3.handleFingerprintResult. It passes along the authenticator, request
 * handler, transaction response and callback captured at construction.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.request.MobileAuthenticationFingerprintRequestHandler;

import io.reactivex.functions.Consumer;

final class RegistrationConsumer implements Consumer {
    private final FingerprintAuthenticator3 authenticator;
    private final Authenticator2.Callback2 authCallback;
    private final MobileAuthenticationFingerprintRequestHandler signCallback;
    private final TransactionResponse2 transactionResponse;

    /**
     * The four collaborators are stored as given and reused on every emission.
     */
    public RegistrationConsumer(FingerprintAuthenticator3 fingerprintAuthenticator, MobileAuthenticationFingerprintRequestHandler signCallback2, TransactionResponse2 transactionResponse2, Authenticator2.Callback2 callback2) {
        this.authenticator = fingerprintAuthenticator;
        this.signCallback = signCallback2;
        this.transactionResponse = transactionResponse2;
        this.authCallback = callback2;
    }

    @Override
    public final void accept(Object obj) {
        // A value that is not a ResultHolder throws ClassCastException before the handler runs.
        FingerprintAuthenticator3.handleFingerprintResult(this.authenticator, this.signCallback, this.transactionResponse, this.authCallback, (ResultHolder) obj);
    }
}
