package com.mirovel.mobile.sdk.android.internal;

import java.util.concurrent.Callable;

/**
 * Defers BooleanStateProviderImpl.access$2400 on the held provider until call() is invoked.
 */
final class InvokeCallable implements Callable {

    private final BooleanStateProviderImpl provider;


    @Override
    public final Object call() {
        return BooleanStateProviderImpl.access$2400(this.provider);
    }

    public InvokeCallable(BooleanStateProviderImpl deferredValueProvider) {
        this.provider = deferredValueProvider;
    }
}
