package com.mirovel.mobile.sdk.android.internal;

import d.c.b_2;

import f.a.a_2;

/**
 * Private constructor; instances come from create().
 */
public final class SessionWrapperFactory implements b_2 {

    private final a_2<BooleanStateProvider> provider;

    private SessionWrapperFactory(a_2<BooleanStateProvider> booleanStateProvider) {
        this.provider = booleanStateProvider;
    }

    public static SessionWrapperFactory create(a_2<BooleanStateProvider> booleanStateProvider) {
        return new SessionWrapperFactory(booleanStateProvider);
    }

    @Override
    public final Object get() {
        // Every get() wraps the provider's current BooleanStateProvider in a new StatusFlagSource.
        return new StatusFlagSource(this.provider.get());
    }
}
