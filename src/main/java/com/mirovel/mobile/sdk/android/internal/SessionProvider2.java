/*
 * Dagger factory that wraps the SessionStore from its provider in a new AuthorizationHeaders on
 * each get call; it keeps no instance of its own.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionProvider2 implements Factory {
    private final Provider<SessionStore> provider;

    private SessionProvider2(Provider<SessionStore> frameProvider) {
        super();
        this.provider = frameProvider;
    }

    public static SessionProvider2 create(Provider<SessionStore> frameProvider) {
        return new SessionProvider2(frameProvider);
    }

    @Override
    public final Object get() {
        AuthorizationHeaders headers = new AuthorizationHeaders(this.provider.get());
        return headers;
    }
}
