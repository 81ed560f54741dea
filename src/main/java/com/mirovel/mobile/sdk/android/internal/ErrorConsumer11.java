/*
 * Error consumer that maps the emitted Throwable through the static ErrorMapper8.mapError and
 * passes the result to the PairResultCallback.
 */
package com.mirovel.mobile.sdk.android.internal;

import app.callback.PairResultCallback;

import io.reactivex.functions.Consumer;

final class ErrorConsumer11 implements Consumer {
    private final AuthenticationManager handler;
    private final PairResultCallback callback;

    public ErrorConsumer11(AuthenticationManager handler, PairResultCallback callback) {
        this.handler = handler;
        this.callback = callback;
    }

    @Override
    public final void accept(Object obj) {
        // A value that is not a Throwable throws ClassCastException at this cast.
        this.callback.onError(ErrorMapper8.mapError((Throwable) obj));
    }
}
