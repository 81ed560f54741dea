package com.mirovel.mobile.sdk.android.internal;

import app.callback.result.ResultCallback;

import e.b.i0.g_2;

final class ThrowableConsumer implements g_2 {
    private final ResultCallback callback;
    private final AuthCallback authCallback;

    public ThrowableConsumer(AuthCallback authCallback, ResultCallback callback) {
        this.authCallback = authCallback;
        this.callback = callback;
    }

    @Override
    public final void accept(Object o) {
        // The argument is cast to Throwable, and both callbacks are passed on to
        // AuthCallback.deliverError.
        AuthCallback.deliverError(this.authCallback, this.callback, (Throwable) o);
    }

}
