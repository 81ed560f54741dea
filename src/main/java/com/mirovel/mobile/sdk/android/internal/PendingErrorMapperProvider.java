package com.mirovel.mobile.sdk.android.internal;

import d.c.b_2;

/**
 * Shared singleton. Every get() builds a new AuthErrorMapper2.
 */
public final class PendingErrorMapperProvider implements b_2 {
    private static final PendingErrorMapperProvider INSTANCE = new PendingErrorMapperProvider();

    public static PendingErrorMapperProvider getInstance() {
        return INSTANCE;
    }

    @Override
    public final Object get() {
        return new AuthErrorMapper2();
    }
}
