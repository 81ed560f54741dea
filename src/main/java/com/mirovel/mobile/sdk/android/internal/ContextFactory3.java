package com.mirovel.mobile.sdk.android.internal;

import android.content.Context;

import d.c.b_2;

import f.a.a_2;

/**
 * Each get() makes a new ContentProviderAuthority from the Context the provider returns at that
 * moment.
 */
public final class ContextFactory3 implements b_2 {
    private final a_2<Context> contextProvider;

    private ContextFactory3(a_2<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static ContextFactory3 create(a_2<Context> contextProvider) {
        return new ContextFactory3(contextProvider);
    }

    @Override
    public final Object get() {
        return new ContentProviderAuthority(contextProvider.get());
    }
}
