/*
 * RxJava completion action for an accepted mobile authentication: it closes the request handler,
 * then reports success to the callback with a null result.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.request.MobileAuthenticationRequestHandler;

import io.reactivex.functions.Action;

final class CompleteAuthenticationAction implements Action
{
    private final Authenticator2.Callback2 callback;
    private final MobileAuthenticationRequestHandler handler;

    public CompleteAuthenticationAction(final MobileAuthenticationRequestHandler handler, final Authenticator2.Callback2 callback) {
        this.handler = handler;
        this.callback = callback;
    }

    public final void run() {
        // The handler is completed before the callback hears of success, so it is already done
        // when the caller reacts.
        this.handler.complete();
        this.callback.onSuccess(null);
    }
}
