package com.mirovel.mobile.sdk.android.internal;

import d.c.b_2;

import f.a.a_2;

public final class InterceptorFactory2 implements b_2<AuthInterceptor> {

    private final a_2<SessionStore> interceptorProvider;

    private InterceptorFactory2(a_2<SessionStore> interceptorProvider) {
        this.interceptorProvider = interceptorProvider;
    }

    public static InterceptorFactory2 create(a_2<SessionStore> interceptorProvider) {
        return new InterceptorFactory2(interceptorProvider);
    }

    @Override
    public final AuthInterceptor get() {
        // A new AuthInterceptor is built on every get, each with the SessionStore the provider
        // supplies at that time.
        return new AuthInterceptor(interceptorProvider.get());
    }
}
