package com.mirovel.mobile.sdk.android.internal;

import java.util.concurrent.Callable;

/**
 * Defers owner.loadProfile until call runs and returns its result unchanged.
 */
final class ProfileLoadCallable implements Callable {
    private final SdkLoader owner;

    public ProfileLoadCallable(final SdkLoader owner) {
        this.owner = owner;
    }

    @Override
    public final Object call() {
        return owner.loadProfile();
    }
}
