/*
 * Dagger factory shared as one instance whose get() builds a new EmptyResult on each call rather
 * than reusing one.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

public final class EmptyResultProvider implements Factory {
    private static final EmptyResultProvider INSTANCE = new EmptyResultProvider();

    public static EmptyResultProvider getInstance() {
        return INSTANCE;
    }

    @Override
    public final Object get() {
        return new EmptyResult();
    }
}
