/*
 * Answers a user's decision on a custom authentication request. Accepting hands a new
 * AuthenticationKeyCallback, sharing this listener's outer handler and request handler, to the
 * authenticator's onFailure. Denying or falling back to PIN finishes the request handler and then
 * informs the outer handler's listener.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.request.CustomAuthenticationRequestHandler;
import com.mirovel.mobile.sdk.android.handlers.request.callback.CustomCallback;
import app.callback.error.SessionError;
import app.callback.listener.KeyFailureListener;

final class AuthenticationRequestListener implements CustomCallback {

    private CustomAuthenticationRequestHandler callback;
    private AuthenticationHandler outer;
    private KeyFailureListener authenticator;

    AuthenticationRequestListener(AuthenticationHandler outer, KeyFailureListener authenticator, CustomAuthenticationRequestHandler callback) {
        this.outer = outer;
        this.authenticator = authenticator;
        this.callback = callback;
    }

    public final void acceptAuthenticationRequest() {
        // The second argument to onFailure is always null here.
        authenticator.onFailure(new AuthenticationKeyCallback(outer, callback), null);
    }

    public final void denyAuthenticationRequest() {
        callback.finish();
        final ErrorDetailsBuilder errorDetailsBuilder = new ErrorDetailsBuilder(9006)
            .setMessage("Authentication was canceled by user.");

        final SessionError sessionError = new SessionError(errorDetailsBuilder);
        outer.listener.onChallenge(sessionError);
    }

    public final void fallbackToPin() {
        // Unlike deny, no error is built; the listener only gets onCancel.
        callback.finish();
        outer.listener.onCancel();
    }
}
