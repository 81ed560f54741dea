/*
 * Dagger factory held as a single shared instance; each get call builds a new AuthErrorMapper3,
 * the EnrollmentError mapper.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

public final class ErrorMapperFactory implements Factory {
   private static final ErrorMapperFactory INSTANCE = new ErrorMapperFactory();

    public static ErrorMapperFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public final Object get() {
        AuthErrorMapper3 e = new AuthErrorMapper3();
        return e;
    }
}
