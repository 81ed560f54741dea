/*
 * Dagger factory kept as one shared instance; get() creates a fresh AuthErrorMapper2 every time it
 * is called, with no caching.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

public final class PendingErrorMapperProvider implements Factory {
    private static final PendingErrorMapperProvider INSTANCE = new PendingErrorMapperProvider();

    public static PendingErrorMapperProvider getInstance() {
        return INSTANCE;
    }

    @Override
    public final Object get() {
        return new AuthErrorMapper2();
    }
}
