/*
 * Consumer that tells a CreatePinRequestHandler to finish PIN creation when a stream emits.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.request.CreatePinRequestHandler;

import io.reactivex.functions.Consumer;

final class CompletionConsumer2 implements Consumer {
    /**
     * Must be non-null, otherwise accept throws NullPointerException.
     */
    private final CreatePinRequestHandler callback;

    public CompletionConsumer2(CreatePinRequestHandler completionCallback) {
        this.callback = completionCallback;
    }

    /**
     * The emitted value is ignored, and every emission triggers finishPinCreation.
     */
    @Override
    public final void accept(Object obj) {
        this.callback.finishPinCreation();
    }
}
