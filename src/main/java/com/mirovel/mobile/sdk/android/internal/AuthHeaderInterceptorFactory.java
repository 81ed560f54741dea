package com.mirovel.mobile.sdk.android.internal;

import d.c.b_2;

import f.a.a_2;

/**
 * Private constructor; instances come from create().
 */
public final class AuthHeaderInterceptorFactory implements b_2 {

    private final a_2<TokenHolder> provider;

    private AuthHeaderInterceptorFactory(a_2<TokenHolder> tokenHolderProvider) {
        this.provider = tokenHolderProvider;
    }

    public static AuthHeaderInterceptorFactory create(a_2<TokenHolder> tokenHolderProvider) {
        return new AuthHeaderInterceptorFactory(tokenHolderProvider);
    }

    @Override
    public final Object get() {
        // Every get() builds a new interceptor around the provider's current TokenHolder.
        return new AuthHeaderInterceptor(this.provider.get());
    }
}
