/*
 * Dagger factory that builds a new RandomStringGenerator on every get(), pulling the
 * ReseedingRandom from its provider at that moment, not when the factory is created.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CipherProviderFactory implements Factory {
    private final Provider<ReseedingRandom> provider;

    private CipherProviderFactory(Provider<ReseedingRandom> provider) {
        this.provider = provider;
    }

    public static CipherProviderFactory create(Provider<ReseedingRandom> provider) {
        return new CipherProviderFactory(provider);
    }

    public final Object get() {
        return new RandomStringGenerator(this.provider.get());
    }
}
