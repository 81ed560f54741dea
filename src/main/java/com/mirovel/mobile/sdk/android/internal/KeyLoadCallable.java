package com.mirovel.mobile.sdk.android.internal;

import java.util.concurrent.Callable;

/**
 * Defers BooleanStateProviderImpl.access$2300 on the owner until call runs and returns its result unchanged.
 */
final class KeyLoadCallable implements Callable {
    private final BooleanStateProviderImpl owner;

    public KeyLoadCallable(final BooleanStateProviderImpl owner) {
        this.owner = owner;
    }

    @Override
    public final Object call() {
        return BooleanStateProviderImpl.access$2300(owner);
    }
}
