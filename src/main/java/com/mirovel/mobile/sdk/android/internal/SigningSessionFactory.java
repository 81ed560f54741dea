package com.mirovel.mobile.sdk.android.internal;

import d.c.b_2;

import f.a.a_2;

/**
 * Despite its name, each get() returns a new DataEncryptor.
 */
public final class SigningSessionFactory implements b_2 {

    private final a_2<KeyRingReader> keyRingReaderProvider;
    private final a_2<ReseedingRandom> randomProvider;

    private SigningSessionFactory(a_2<KeyRingReader> keyRingReaderProvider, a_2<ReseedingRandom> randomProvider) {
        this.keyRingReaderProvider = keyRingReaderProvider;
        this.randomProvider = randomProvider;
    }

    public static SigningSessionFactory create(a_2<KeyRingReader> keyRingReaderProvider, a_2<ReseedingRandom> randomProvider) {
        return new SigningSessionFactory(keyRingReaderProvider, randomProvider);
    }

    @Override
    public final Object get() {
        // The provider values are cast to KeyRingReader and ReseedingRandom, and each provider is
        // read once per call.
        return new DataEncryptor((KeyRingReader) this.keyRingReaderProvider.get(), (ReseedingRandom) this.randomProvider.get());
    }
}
