package com.mirovel.mobile.sdk.android.internal;

import d.c.b_2;

import f.a.a_2;

public final class MobileAuthenticatorFactory implements b_2
{
    private final a_2<AuthErrorMapper3> clientProvider;
    private final a_2<TokenRequestService> dataProvider;
    private final a_2<DependencyRegistry> handlerProvider;
    private final a_2<EmptyHolder> storageProvider;

    private MobileAuthenticatorFactory(final a_2<TokenRequestService> provider, final a_2<AuthErrorMapper3> provider2, final a_2<DependencyRegistry> provider3, final a_2<EmptyHolder> provider4) {
        this.dataProvider = provider;
        this.clientProvider = provider2;
        this.handlerProvider = provider3;
        this.storageProvider = provider4;
    }

    public static MobileAuthenticatorFactory create(final a_2<TokenRequestService> provider, final a_2<AuthErrorMapper3> provider2, final a_2<DependencyRegistry> provider3, final a_2<EmptyHolder> provider4) {
        return new MobileAuthenticatorFactory(provider, provider2, provider3, provider4);
    }

    /**
     * Each call builds a new MobileAuthenticationHandler2. The field names do not match the types
     * they hold, so go by the types when matching arguments to the constructor:
     * TokenRequestService, AuthErrorMapper3, DependencyRegistry, EmptyHolder.
     */
    public final Object get() {
        return new MobileAuthenticationHandler2(this.dataProvider.get(), this.clientProvider.get(), this.handlerProvider.get(), this.storageProvider.get());
    }
}
