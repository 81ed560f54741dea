package com.mirovel.mobile.sdk.android.internal;

import app.callback.LoadCallback;

import e.b.i0.a_2;

final class SuccessRunnable3 implements a_2 {
    private final LoadCallback callback;

    public SuccessRunnable3(LoadCallback loadCallback) {
        this.callback = loadCallback;
    }

    /**
     * Reports success with no payload.
     */
    @Override
    public final void run() {
        this.callback.onSuccess();
    }
}
