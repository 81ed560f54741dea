package com.mirovel.mobile.sdk.android.internal;

import d.c.b_2;

/**
 * Shared singleton with no state. get() returns a new ErrorMapper4 on every call.
 */
public final class ExceptionMapperFactory implements b_2 {
    private static final ExceptionMapperFactory INSTANCE = new ExceptionMapperFactory();

    public static ExceptionMapperFactory getInstance() {
        return INSTANCE;
    }

    public final Object get() {
        return new ErrorMapper4();
    }
}
