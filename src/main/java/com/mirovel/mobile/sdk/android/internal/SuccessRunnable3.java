/*
 * Action that reports success to a LoadCallback, usable wherever an RxJava Action is expected.
 */
package com.mirovel.mobile.sdk.android.internal;

import app.callback.LoadCallback;

import io.reactivex.functions.Action;

final class SuccessRunnable3 implements Action {
    private final LoadCallback callback;

    public SuccessRunnable3(LoadCallback loadCallback) {
        this.callback = loadCallback;
    }

    @Override
    public final void run() {
        this.callback.onSuccess();
    }
}
