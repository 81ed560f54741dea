/*
 * Dagger factory that produces a new ConsentSetProvider on each get, built on whatever
 * AuthenticatorRegistry its provider returns.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContextProviderFactory implements Factory {
    private final Provider<AuthenticatorRegistry> provider;

    private ContextProviderFactory(Provider<AuthenticatorRegistry> provider) {
        this.provider = provider;
    }

    public static ContextProviderFactory create(Provider<AuthenticatorRegistry> provider) {
        return new ContextProviderFactory(provider);
    }

    @Override
    public final Object get() {
        // Nothing is cached, so whether the registry is shared depends only on how its provider is
        // bound.
        return new ConsentSetProvider(provider.get());
    }
}
