/*
 * Stateless Dagger factory shared through one static instance; each get call still builds a new
 * ExceptionMapper.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

public final class SingletonProvider implements Factory {
    private static final SingletonProvider INSTANCE = new SingletonProvider();

    public static SingletonProvider getInstance() {
        return INSTANCE;
    }

    @Override
    public final Object get() {
        return new ExceptionMapper();
    }
}
