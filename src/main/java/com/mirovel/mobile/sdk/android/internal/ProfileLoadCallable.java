package com.mirovel.mobile.sdk.android.internal;

import java.util.concurrent.Callable;

/**
 * Defers BooleanStateProviderImpl.access$2200 on the owner until call runs and returns its result unchanged.
 */
final class ProfileLoadCallable implements Callable {
    private final BooleanStateProviderImpl owner;

    public ProfileLoadCallable(final BooleanStateProviderImpl owner) {
        this.owner = owner;
    }

    @Override
    public final Object call() {
        return BooleanStateProviderImpl.access$2200(owner);
    }
}
