/*
 * Wraps a FingerprintAuthenticator3, a TransactionResponse2 and an Authenticator2.Callback2 as an
 * RxJava Action. When the action is run later, it hands all three stored values to the static
 * FingerprintAuthenticator3.startAuthentication.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Action;

final class CallbackRunnable implements Action {
    private final Authenticator2.Callback2 callback;
    private final FingerprintAuthenticator3 client;
    private final TransactionResponse2 response;

    public CallbackRunnable(FingerprintAuthenticator3 client, TransactionResponse2 response, Authenticator2.Callback2 callback) {
        this.client = client;
        this.response = response;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // Passes client, response and callback to FingerprintAuthenticator3.startAuthentication
        // unchanged.
        FingerprintAuthenticator3.startAuthentication(this.client, this.response, this.callback);
    }
}
