/*
 * Completion action that calls FingerprintAuthenticator3.notifySuccess with the fingerprint
 * request handler and Callback2 captured at construction.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.request.MobileAuthenticationFingerprintRequestHandler;

import io.reactivex.functions.Action;

final class CompletionAction3 implements Action {
    private final MobileAuthenticationFingerprintRequestHandler callback;
    private final Authenticator2.Callback2 action;

    public CompletionAction3(MobileAuthenticationFingerprintRequestHandler callback, Authenticator2.Callback2 action) {
        this.callback = callback;
        this.action = action;
    }

    /**
     * Nothing from the stream reaches here; both arguments are fixed when the action is built.
     */
    public final void run() {
        FingerprintAuthenticator3.notifySuccess(this.callback, this.action);
    }
}
