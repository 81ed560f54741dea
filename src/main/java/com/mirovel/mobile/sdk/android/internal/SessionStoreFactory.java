/*
 * Singleton Dagger factory whose get() returns a new, empty SessionStore each call, so session
 * state is shared only through one returned instance.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

public final class SessionStoreFactory implements Factory {
    private static final SessionStoreFactory INSTANCE = new SessionStoreFactory();

    public static SessionStoreFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public final Object get() {
        return new SessionStore();
    }
}
