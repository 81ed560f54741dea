/*
 * Dagger factory whose get() pulls a Context and a ReseedingRandom from their providers, while
 * create wraps the two providers.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Produces a BooleanStateProviderImpl from a Context and a ReseedingRandom.
 */
public final class ContextFactory2 implements Factory {
    private final Provider<Context> contextProvider;
    private final Provider<ReseedingRandom> randomProvider;

    /**
     * Private, so create is the entry point, and it takes the context provider first.
     */
    private ContextFactory2(Provider<Context> contextProvider, Provider<ReseedingRandom> randomProvider) {
        this.contextProvider = contextProvider;
        this.randomProvider = randomProvider;
    }

    @Override
    public final Object get() {
        // No caching here, so every call builds a separate object.
        return new BooleanStateProviderImpl(this.contextProvider.get(), this.randomProvider.get());
    }

    public static ContextFactory2 create(Provider<Context> contextProvider, Provider<ReseedingRandom> randomProvider) {
        return new ContextFactory2(contextProvider, randomProvider);
    }
}
