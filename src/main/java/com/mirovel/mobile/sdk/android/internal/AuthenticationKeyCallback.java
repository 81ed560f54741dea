/*
 * Receives the outcome of a custom authenticator's key action. An error finishes the request
 * handler and reports a SessionError to the outer handler's listener; a key is passed on to the
 * outer handler for protection.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.request.CustomAuthenticationRequestHandler;
import com.mirovel.mobile.sdk.android.handlers.request.callback.CustomAuthenticatorActionCallback;
import app.callback.error.SessionError;

final class AuthenticationKeyCallback implements CustomAuthenticatorActionCallback {

    private CustomAuthenticationRequestHandler callback;
    private AuthenticationHandler outer;

    AuthenticationKeyCallback(AuthenticationHandler outer, CustomAuthenticationRequestHandler callback) {
        this.outer = outer;
        this.callback = callback;
    }

    public final void returnError(final Exception exception) {
        // finish runs before the error is built, so the handler is closed even if reporting fails;
        // the error carries code 10000 with the exception as cause.
        callback.finish();
        final ErrorDetailsBuilder errorDetailsBuilder = new ErrorDetailsBuilder(10000)
            .setMessage("A generic error occurred during the authentication action.")
            .setCause(exception);

        final SessionError sessionError = new SessionError(errorDetailsBuilder);
        outer.listener.onChallenge(sessionError);

    }

    public final void returnSuccess(String key) {
        // The handler is not finished here; it travels with the key to protectKey.
        outer.protectKey(key, callback);
    }
}
