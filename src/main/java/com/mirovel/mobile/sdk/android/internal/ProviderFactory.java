package com.mirovel.mobile.sdk.android.internal;

import d.c.b_2;

import f.a.a_2;

public final class ProviderFactory implements b_2 {
    private final a_2<UserSessionManager> provider;

    private ProviderFactory(a_2<UserSessionManager> provider) {
        this.provider = provider;
    }

    public static ProviderFactory create(a_2<UserSessionManager> provider) {
        return new ProviderFactory(provider);
    }

    /**
     * Each call builds a new ProviderMatcher from provider.get().
     */
    @Override
    public final Object get() {
        return new SupportedIdentityProvider.ProviderMatcher(this.provider.get());
    }
}
