/*
 * Dagger factory that builds a new MobileAuthenticationHandler2 on each get() from a
 * TokenRequestService, an AuthErrorMapper3, a DependencyRegistry and an EmptyHolder, each taken
 * from its provider at that moment.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MobileAuthenticatorFactory implements Factory
{
    private final Provider<AuthErrorMapper3> clientProvider;
    private final Provider<TokenRequestService> dataProvider;
    private final Provider<DependencyRegistry> handlerProvider;
    private final Provider<EmptyHolder> storageProvider;

    /**
     * Providers are stored by type. The parameter order matches the MobileAuthenticationHandler2
     * constructor, which get() follows, so the two must change together.
     */
    private MobileAuthenticatorFactory(final Provider<TokenRequestService> provider, final Provider<AuthErrorMapper3> provider2, final Provider<DependencyRegistry> provider3, final Provider<EmptyHolder> provider4) {
        this.dataProvider = provider;
        this.clientProvider = provider2;
        this.handlerProvider = provider3;
        this.storageProvider = provider4;
    }

    public static MobileAuthenticatorFactory create(final Provider<TokenRequestService> provider, final Provider<AuthErrorMapper3> provider2, final Provider<DependencyRegistry> provider3, final Provider<EmptyHolder> provider4) {
        return new MobileAuthenticatorFactory(provider, provider2, provider3, provider4);
    }

    /**
     * Each call creates a separate handler, and nothing is cached between calls.
     */
    public final Object get() {
        return new MobileAuthenticationHandler2(this.dataProvider.get(), this.clientProvider.get(), this.handlerProvider.get(), this.storageProvider.get());
    }
}
