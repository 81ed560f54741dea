/*
 * An Action that finishes a PIN request and then reports a fixed deregistration failure to the
 * callback, keeping the given TokenRefreshException as the error's cause.
 */
package com.mirovel.mobile.sdk.android.internal;

import app.callback.error.EnrollmentError;
import com.mirovel.mobile.sdk.android.handlers.request.MobileAuthenticationPinRequestHandler;

import io.reactivex.functions.Action;

final class DeregisterOnPinFailure implements Action {
    private final MobileAuthenticationPinRequestHandler handler;
    private final TokenRefreshException profileException;
    private final Authenticator2.Callback2 callback;

    public DeregisterOnPinFailure(MobileAuthenticationPinRequestHandler handler, TokenRefreshException profileException, Authenticator2.Callback2 callback) {
        this.handler = handler;
        this.profileException = profileException;
        this.callback = callback;
    }

    @Override
    public final void run() {
        MobileAuthenticationPinRequestHandler handler = this.handler;
        TokenRefreshException profileException = this.profileException;
        Authenticator2.Callback2 callback = this.callback;
        // The handler is finished before the callback fires, so the caller receives the failure
        // only after the PIN request has ended.
        handler.finish();
        // Code 9003 goes with the message text below. The original TokenRefreshException is kept as the
        // cause.
        ErrorResultBuilderP errorBuilder = new ErrorResultBuilderP(9003)
                .setMessage("The user account is deregistered from the device. The user supplied the wrong PIN for too many times. All local data associated with the user profile has been removed.")
                .setCause(profileException);
        // EnrollmentError is built from the builder, so the code 9003, the message and the cause
        // all come from it.
        callback.onFailure(new EnrollmentError(errorBuilder));
    }
}
