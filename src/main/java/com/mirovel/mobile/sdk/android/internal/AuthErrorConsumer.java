/*
 * Error consumer for the custom-authenticator flow. It first closes the captured request handler.
 * It then reports the error, converted by AuthErrorMapper3.mapError, to the captured callback's
 * onFailure.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.request.MobileAuthenticationCustomRequestHandler;

import io.reactivex.functions.Consumer;

final class AuthErrorConsumer implements Consumer {
    private final CustomAuthenticatorHandler handler;
    private final MobileAuthenticationCustomRequestHandler session;
    private final Authenticator2.Callback2 callback;

    public AuthErrorConsumer(CustomAuthenticatorHandler handler, MobileAuthenticationCustomRequestHandler session, Authenticator2.Callback2 callback) {
        this.handler = handler;
        this.session = session;
        this.callback = callback;
    }

    @Override
    public final void accept(Object obj) {
        MobileAuthenticationCustomRequestHandler actionHandle = this.session;
        Authenticator2.Callback2 failureCallback = this.callback;
        Throwable error = (Throwable) obj;
        // Closing comes first, so the handler is already closed when onFailure runs. A
        // non-Throwable value fails the cast above before either step happens.
        actionHandle.close();
        failureCallback.onFailure(AuthErrorMapper3.mapError(error));
    }
}
