/*
 * Dagger factory that creates a new SupportedIdentityProvider.ProviderMatcher on each get, from
 * whatever UserSessionManager its provider supplies at that moment.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProviderFactory implements Factory {
    private final Provider<UserSessionManager> provider;

    private ProviderFactory(Provider<UserSessionManager> provider) {
        this.provider = provider;
    }

    public static ProviderFactory create(Provider<UserSessionManager> provider) {
        return new ProviderFactory(provider);
    }

    @Override
    public final Object get() {
        return new SupportedIdentityProvider.ProviderMatcher(this.provider.get());
    }
}
