package com.mirovel.mobile.sdk.android.internal;

import app.client.mobile.sdk.api.callback.handler.FingerprintAuthenticationRequestHandler;

import io.reactivex.functions.Action;

final class CompletionAction3 implements Action {
    private final FingerprintAuthenticationRequestHandler callback;
    private final AuthenticationCallbacks.Callback2 action;

    public CompletionAction3(FingerprintAuthenticationRequestHandler callback, AuthenticationCallbacks.Callback2 action) {
        this.callback = callback;
        this.action = action;
    }

    /**
     * This is a static call: completion needs only the handler and the callback, not an
     * authenticator instance.
     */
    public final void run() {
        FingerprintAuthenticator3.completeAuthentication(this.callback, this.action);
    }
}
