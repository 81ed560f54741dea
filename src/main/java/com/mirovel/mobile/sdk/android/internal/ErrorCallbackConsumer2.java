/*
 * Error consumer that converts a Throwable with ErrorMapper4.mapError and passes the result to the
 * DualResultCallback's onError.
 */
package com.mirovel.mobile.sdk.android.internal;

import app.callback.DualResultCallback;

import io.reactivex.functions.Consumer;

final class ErrorCallbackConsumer2 implements Consumer {
    private final AuthenticatorCoordinator coordinator;
    private final DualResultCallback callback;

    public ErrorCallbackConsumer2(AuthenticatorCoordinator authenticatorCoordinator, DualResultCallback dualResultCallback) {
        this.coordinator = authenticatorCoordinator;
        this.callback = dualResultCallback;
    }

    @Override
    public final void accept(Object obj) {
        // The input must be a Throwable, and mapping happens on every call before the callback.
        this.callback.onError(ErrorMapper4.mapError((Throwable) obj));
    }
}
