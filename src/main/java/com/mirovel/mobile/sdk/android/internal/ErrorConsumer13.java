/*
 * RxJava Consumer that converts a received throwable with AuthErrorMapper2.mapToSdkError and
 * delivers the result to the captured EntityCallback's onError.
 */
package com.mirovel.mobile.sdk.android.internal;

import app.callback.EntityCallback;

import io.reactivex.functions.Consumer;

final class ErrorConsumer13 implements Consumer {

    private final EntityCallback emitter;
    private final ImplicitAuthenticator mapper;

    public ErrorConsumer13(ImplicitAuthenticator mapper, EntityCallback emitter) {
        this.mapper = mapper;
        this.emitter = emitter;
    }

    @Override
    public void accept(Object throwable) {
        // The input must be a Throwable; anything else throws ClassCastException.
        emitter.onError(AuthErrorMapper2.mapToSdkError((Throwable) throwable));
    }
}
