package com.mirovel.mobile.sdk.android.internal;

import android.content.Context;

import d.c.b_2;

import f.a.a_2;

/**
 * Produces a ContextualRandom from a Context and a ReseedingRandom.
 */
public final class ContextFactory2 implements b_2 {
    private final a_2<Context> contextProvider;
    private final a_2<ReseedingRandom> randomProvider;

    private ContextFactory2(a_2<Context> contextProvider, a_2<ReseedingRandom> randomProvider) {
        this.contextProvider = contextProvider;
        this.randomProvider = randomProvider;
    }

    @Override
    public final Object get() {
        // Each call creates a new instance and reads both sources again.
        return new ContextualRandom(this.contextProvider.get(), this.randomProvider.get());
    }

    public static ContextFactory2 create(a_2<Context> contextProvider, a_2<ReseedingRandom> randomProvider) {
        return new ContextFactory2(contextProvider, randomProvider);
    }
}
