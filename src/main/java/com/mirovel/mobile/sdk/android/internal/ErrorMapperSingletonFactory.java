/*
 * Stateless Dagger factory, shared through one static instance, that returns a new RsaKeyGenerator
 * on every get call.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

public final class ErrorMapperSingletonFactory implements Factory {
    private static final ErrorMapperSingletonFactory INSTANCE = new ErrorMapperSingletonFactory();

    public static ErrorMapperSingletonFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public final Object get() {
        return new RsaKeyGenerator();
    }
}
