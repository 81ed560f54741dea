/*
 * Dagger factory kept as one shared instance, yet each get() builds a new GsonSerializer rather
 * than reusing one.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

public final class HandlerFactory implements Factory {
    private static final HandlerFactory INSTANCE = new HandlerFactory();

    public static HandlerFactory getInstance() {
        return INSTANCE;
    }

    public final Object get() {
        return new GsonSerializer();
    }
}
