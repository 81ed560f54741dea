/*
 * Dagger factory that builds a new AuthHeaderInterceptor on each get(), asking its provider for
 * the TokenHolder at that moment; the constructor is private, so factories come only from
 * create().
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthHeaderInterceptorFactory implements Factory {

    private final Provider<TokenHolder> provider;

    private AuthHeaderInterceptorFactory(Provider<TokenHolder> tokenHolderProvider) {
        this.provider = tokenHolderProvider;
    }

    public static AuthHeaderInterceptorFactory create(Provider<TokenHolder> tokenHolderProvider) {
        return new AuthHeaderInterceptorFactory(tokenHolderProvider);
    }

    @Override
    public final Object get() {
        return new AuthHeaderInterceptor(this.provider.get());
    }
}
