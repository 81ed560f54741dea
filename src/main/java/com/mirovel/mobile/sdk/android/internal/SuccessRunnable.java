package com.mirovel.mobile.sdk.android.internal;

import app.callback.SimpleCompletionCallback;

import e.b.i0.a_2;

/**
 * Completion action that only reports success to the callback.
 */
final class SuccessRunnable implements a_2 {

    private final SimpleCompletionCallback callback;

    public SuccessRunnable(SimpleCompletionCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        this.callback.onSuccess();
    }
}
