package com.mirovel.mobile.sdk.android.internal;

import app.callback.SimpleCompletionCallback;

import io.reactivex.functions.Consumer;

/**
 * Reports every stream error to the callback after mapping it through ErrorMapper5.
 */
final class ErrorHandler implements Consumer {
    private final PinChangeHandler handler;
    private final SimpleCompletionCallback callback;

    public ErrorHandler(PinChangeHandler handler, SimpleCompletionCallback callback) {
        this.handler = handler;
        this.callback = callback;
    }

    @Override
    public final void accept(Object value) { this.callback.onError(ErrorMapper5.mapError((Throwable) value)); }
}
