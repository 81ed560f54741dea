package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.request.FingerprintAuthenticationRequestHandler;

import io.reactivex.functions.Consumer;

final class ResultConsumer4 implements Consumer {

    private final FingerprintAuthenticator owner;
    private final FingerprintAuthenticationRequestHandler callback;

    public ResultConsumer4(FingerprintAuthenticator owner, FingerprintAuthenticationRequestHandler callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void accept(Object t) {
        // Hands each result to FingerprintAuthenticator.handleFingerprintResult with the captured callback.
        // The input must be a ResultHolder.
        owner.handleFingerprintResult(callback, (ResultHolder) t);
    }
}
