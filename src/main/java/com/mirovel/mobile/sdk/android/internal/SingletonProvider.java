package com.mirovel.mobile.sdk.android.internal;

import d.c.b_2;

public final class SingletonProvider implements b_2 {
    private static final SingletonProvider INSTANCE = new SingletonProvider();

    public static SingletonProvider getInstance() {
        return INSTANCE;
    }

    @Override
    public final Object get() {
        // Only the provider is shared; each call returns a new ExceptionMapper.
        return new ExceptionMapper();
    }
}
