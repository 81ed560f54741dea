package com.mirovel.mobile.sdk.android.internal;

import d.c.b_2;

import f.a.a_2;

/**
 * Builds a new SecuritySettingsStorage on every get() and fetches each dependency again. Nothing
 * is shared between instances created here.
 */
public final class SecuritySettingsStorageFactory implements b_2 {
    private final a_2<EncryptedPreferencesFactory> preferencesFactoryProvider;
    private final a_2<ReseedingRandom> randomProvider;
    private final a_2<Placeholder> placeholderProvider;
    private final a_2<ByteStringCodec> byteStringCodecProvider;

    /**
     * Private; instances come only from create().
     */
    private SecuritySettingsStorageFactory(a_2<EncryptedPreferencesFactory> preferencesFactoryProvider, a_2<ReseedingRandom> randomProvider, a_2<Placeholder> placeholderProvider, a_2<ByteStringCodec> byteStringCodecProvider) {
        this.preferencesFactoryProvider = preferencesFactoryProvider;
        this.randomProvider = randomProvider;
        this.placeholderProvider = placeholderProvider;
        this.byteStringCodecProvider = byteStringCodecProvider;
    }

    public static SecuritySettingsStorageFactory create(a_2<EncryptedPreferencesFactory> preferencesFactoryProvider, a_2<ReseedingRandom> randomProvider, a_2<Placeholder> placeholderProvider, a_2<ByteStringCodec> byteStringCodecProvider) {
        return new SecuritySettingsStorageFactory(preferencesFactoryProvider, randomProvider, placeholderProvider, byteStringCodecProvider);
    }

    @Override
    public final Object get() {
        return new SecuritySettingsStorage(preferencesFactoryProvider.get(), randomProvider.get(), placeholderProvider.get(), byteStringCodecProvider.get());
    }
}
