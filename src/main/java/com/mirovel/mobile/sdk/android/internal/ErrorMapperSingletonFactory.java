package com.mirovel.mobile.sdk.android.internal;

import d.c.b_2;

/**
 * A single stateless instance is shared, but every get() still returns a new RsaKeyGenerator.
 */
public final class ErrorMapperSingletonFactory implements b_2 {
    private static final ErrorMapperSingletonFactory INSTANCE = new ErrorMapperSingletonFactory();

    public static ErrorMapperSingletonFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public final Object get() {
        return new RsaKeyGenerator();
    }
}
