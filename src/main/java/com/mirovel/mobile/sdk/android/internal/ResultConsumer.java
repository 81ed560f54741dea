/*
 * Success consumer that continues the custom-authenticator flow. It passes the emitted value, with
 * the captured handler, request and callback, to
 * CustomAuthenticatorHandler.requestUserConfirmation.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Consumer;

final class ResultConsumer implements Consumer {
    private final CustomAuthenticatorHandler handler;
    private final TransactionResponse2 request;
    private final Authenticator2.Callback2 callback;

    public ResultConsumer(CustomAuthenticatorHandler handler, TransactionResponse2 request, Authenticator2.Callback2 callback) {
        this.handler = handler;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public final void accept(Object obj) {
        CustomAuthenticatorHandler owner = this.handler;
        TransactionResponse2 pendingRequest = this.request;
        Authenticator2.Callback2 resultCallback = this.callback;
        // The emitted value must be a Pair; anything else throws ClassCastException inside accept
        // before the confirmation step is reached.
        CustomAuthenticatorHandler.requestUserConfirmation(owner, pendingRequest, resultCallback, (Pair) obj);
    }
}
