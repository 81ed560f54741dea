/*
 * RxJava Action that calls onSuccess on the captured completion callback when run, with no
 * argument, matching a Completable's completion signal.
 */
package com.mirovel.mobile.sdk.android.internal;

import app.callback.SimpleCompletionCallback;

import io.reactivex.functions.Action;

final class SuccessRunnable implements Action {

    private final SimpleCompletionCallback callback;

    public SuccessRunnable(SimpleCompletionCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        this.callback.onSuccess();
    }
}
