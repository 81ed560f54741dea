package com.mirovel.mobile.sdk.android.internal;

import d.c.b_2;

import f.a.a_2;

/**
 * Each get() pulls a ReseedingRandom from the provider and wraps it in a new
 * RandomStringGenerator.
 */
public final class CipherProviderFactory implements b_2 {
    private final a_2<ReseedingRandom> provider;

    private CipherProviderFactory(a_2<ReseedingRandom> provider) {
        this.provider = provider;
    }

    public static CipherProviderFactory create(a_2<ReseedingRandom> provider) {
        return new CipherProviderFactory(provider);
    }

    public final Object get() {
        return new RandomStringGenerator(this.provider.get());
    }
}
