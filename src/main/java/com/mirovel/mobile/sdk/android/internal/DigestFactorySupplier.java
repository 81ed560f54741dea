/*
 * Singleton Dagger factory whose get returns a new DigestFactory on every call, while the one
 * INSTANCE is shared by all callers.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

public final class DigestFactorySupplier implements Factory {
    private static final DigestFactorySupplier INSTANCE = new DigestFactorySupplier();

    public static DigestFactorySupplier getInstance() {
        return INSTANCE;
    }

    public final Object get() {
        return new DigestFactory();
    }
}
