/*
 * Dagger factory kept as one shared instance; each get returns a new DefaultKeyManagerSource,
 * which holds no state.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

public final class KeyManagerFactoryProvider implements Factory {

    private static final KeyManagerFactoryProvider INSTANCE = new KeyManagerFactoryProvider();

    @Override
    public final Object get() {
        return new DefaultKeyManagerSource();
    }

    public static KeyManagerFactoryProvider getInstance() {
        return INSTANCE;
    }
}
