/*
 * Dagger factory that creates a new AuthInterceptor from the provided SessionStore on each get()
 * call.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InterceptorFactory2 implements Factory<AuthInterceptor> {

    private final Provider<SessionStore> interceptorProvider;

    private InterceptorFactory2(Provider<SessionStore> interceptorProvider) {
        this.interceptorProvider = interceptorProvider;
    }

    public static InterceptorFactory2 create(Provider<SessionStore> interceptorProvider) {
        return new InterceptorFactory2(interceptorProvider);
    }

    @Override
    public final AuthInterceptor get() {
        // Whether interceptors share a SessionStore depends on how the provider is scoped, since a
        // fresh AuthInterceptor is created each time.
        return new AuthInterceptor(interceptorProvider.get());
    }
}
