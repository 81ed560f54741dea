/*
 * Dagger factory held as one shared instance; each get() still returns a new ErrorMapper4, whose
 * shown method is static.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

public final class ExceptionMapperFactory implements Factory {
    private static final ExceptionMapperFactory INSTANCE = new ExceptionMapperFactory();

    public static ExceptionMapperFactory getInstance() {
        return INSTANCE;
    }

    public final Object get() {
        return new ErrorMapper4();
    }
}
