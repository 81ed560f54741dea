/*
 * Dagger factory whose shared singleton returns a brand-new UserProfileHolder on every get().
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

public final class InstanceFactory2 implements Factory {
    /**
     * Holds no state, so one eager instance is enough.
     */
    private static final InstanceFactory2 INSTANCE = new InstanceFactory2();

    @Override
    public final Object get() {
        return new UserProfileHolder();
    }

    public static InstanceFactory2 create() {
        return INSTANCE;
    }
}
