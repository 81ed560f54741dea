package com.mirovel.mobile.sdk.android.internal;

import java.util.concurrent.Callable;

/**
 * Defers owner.loadConfig until call runs and returns its result unchanged.
 */
final class ConfigLoadCallable implements Callable {
    private final SdkLoader owner;

    public ConfigLoadCallable(final SdkLoader owner) {
        this.owner = owner;
    }

    @Override
    public final Object call() {
        return owner.loadConfig();
    }
}
