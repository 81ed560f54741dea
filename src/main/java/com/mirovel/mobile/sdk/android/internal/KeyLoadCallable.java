package com.mirovel.mobile.sdk.android.internal;

import java.util.concurrent.Callable;

/**
 * Defers owner.loadKey until call runs and returns its result unchanged.
 */
final class KeyLoadCallable implements Callable {
    private final SdkLoader owner;

    public KeyLoadCallable(final SdkLoader owner) {
        this.owner = owner;
    }

    @Override
    public final Object call() {
        return owner.loadKey();
    }
}
