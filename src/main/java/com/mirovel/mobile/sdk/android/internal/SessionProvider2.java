package com.mirovel.mobile.sdk.android.internal;

import d.c.b_2;

import f.a.a_2;

public final class SessionProvider2 implements b_2 {
    private final a_2<SessionStore> provider;

    private SessionProvider2(a_2<SessionStore> frameProvider) {
        super();
        this.provider = frameProvider;
    }

    public static SessionProvider2 create(a_2<SessionStore> frameProvider) {
        return new SessionProvider2(frameProvider);
    }

    @Override
    public final Object get() {
        // Fetches the SessionStore from the provider on every call and wraps it in a new
        // AuthorizationHeaders.
        AuthorizationHeaders headers = new AuthorizationHeaders(this.provider.get());
        return headers;
    }
}
