package com.mirovel.mobile.sdk.android.internal;

import app.callback.result.ResultCallback;

import io.reactivex.functions.Consumer;

final class ThrowableConsumer implements Consumer {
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
