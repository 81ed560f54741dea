/*
 * Dagger factory that creates a new DataEncryptor on every get() from a KeyRingReader and a
 * ReseedingRandom taken from its two providers. The private constructor leaves the static create
 * method as the only way to obtain the factory.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SigningSessionFactory implements Factory {

    private final Provider<KeyRingReader> keyRingReaderProvider;
    private final Provider<ReseedingRandom> randomProvider;

    private SigningSessionFactory(Provider<KeyRingReader> keyRingReaderProvider, Provider<ReseedingRandom> randomProvider) {
        this.keyRingReaderProvider = keyRingReaderProvider;
        this.randomProvider = randomProvider;
    }

    public static SigningSessionFactory create(Provider<KeyRingReader> keyRingReaderProvider, Provider<ReseedingRandom> randomProvider) {
        return new SigningSessionFactory(keyRingReaderProvider, randomProvider);
    }

    @Override
    public final Object get() {
        return new DataEncryptor((KeyRingReader) this.keyRingReaderProvider.get(), (ReseedingRandom) this.randomProvider.get());
    }
}
