package com.mirovel.mobile.sdk.android.internal;

import c.c.a.a.a.c.v.CompletionCallback;

import io.reactivex.functions.Consumer;

final class CompletionConsumer2 implements Consumer {
    private final CompletionCallback callback;

    public CompletionConsumer2(CompletionCallback completionCallback) {
        this.callback = completionCallback;
    }

    /**
     * The emitted value is ignored, and every emission triggers complete.
     */
    @Override
    public final void accept(Object obj) {
        this.callback.complete();
    }
}
