package com.mirovel.mobile.sdk.android.internal;

import java.util.concurrent.Callable;

/**
 * Defers DeferredValueProvider.access$2400 on the held provider until call() is invoked.
 */
final class InvokeCallable implements Callable {

    private final DeferredValueProvider provider;


    @Override
    public final Object call() {
        return DeferredValueProvider.access$2400(this.provider);
    }

    public InvokeCallable(DeferredValueProvider deferredValueProvider) {
        this.provider = deferredValueProvider;
    }
}
