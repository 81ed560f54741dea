package com.mirovel.mobile.sdk.android.internal;

import app.callback.ResultCallback;

import io.reactivex.functions.Consumer;

final class ThrowableConsumer implements Consumer {
    private final ResultCallback callback;
    private final FingerprintAuthenticator2 authCallback;

    public ThrowableConsumer(FingerprintAuthenticator2 authCallback, ResultCallback callback) {
        this.authCallback = authCallback;
        this.callback = callback;
    }

    @Override
    public final void accept(Object o) {
        // The argument is cast to Throwable, and both callbacks are passed on to
        // FingerprintAuthenticator2.deliverError.
        FingerprintAuthenticator2.deliverError(this.authCallback, this.callback, (Throwable) o);
    }

}
