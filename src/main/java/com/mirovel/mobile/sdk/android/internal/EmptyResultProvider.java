package com.mirovel.mobile.sdk.android.internal;

import d.c.b_2;

/**
 * Shared singleton. Every get() call builds a new EmptyResult; nothing is cached.
 */
public final class EmptyResultProvider implements b_2 {
    private static final EmptyResultProvider INSTANCE = new EmptyResultProvider();

    public static EmptyResultProvider getInstance() {
        return INSTANCE;
    }

    @Override
    public final Object get() {
        return new EmptyResult();
    }
}
