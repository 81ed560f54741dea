package com.mirovel.mobile.sdk.android.internal;

import d.c.b_2;

import f.a.a_2;

/**
 * Each get() builds a new ConsentSetProvider from an AuthenticatorRegistry taken from the
 * provider.
 */
public final class ContextProviderFactory implements b_2 {
    private final a_2<AuthenticatorRegistry> provider;

    private ContextProviderFactory(a_2<AuthenticatorRegistry> provider) {
        this.provider = provider;
    }

    public static ContextProviderFactory create(a_2<AuthenticatorRegistry> provider) {
        return new ContextProviderFactory(provider);
    }

    @Override
    public final Object get() {
        return new ConsentSetProvider(provider.get());
    }
}
