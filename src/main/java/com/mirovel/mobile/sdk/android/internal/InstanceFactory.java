/*
 * Dagger factory kept as one shared instance; its get builds a new PreferredProfileHolder on every
 * call, so holders are not shared between callers.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

public final class InstanceFactory implements Factory {
    private static final InstanceFactory INSTANCE = new InstanceFactory();

    public static InstanceFactory getInstance() {

        return INSTANCE;
    }

    @Override
    public final Object get() {

        return new PreferredProfileHolder();
    }
}
