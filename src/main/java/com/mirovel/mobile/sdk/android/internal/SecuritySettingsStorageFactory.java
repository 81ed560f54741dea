/*
 * Dagger factory that builds a SecuritySettingsStorage from four providers, one for each
 * constructor argument.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SecuritySettingsStorageFactory implements Factory {
    private final Provider<EncryptedPreferencesFactory> preferencesFactoryProvider;
    private final Provider<ReseedingRandom> randomProvider;
    private final Provider<Placeholder> placeholderProvider;
    private final Provider<ByteStringCodec> byteStringCodecProvider;

    /**
     * Private, so instances come only from create.
     */
    private SecuritySettingsStorageFactory(Provider<EncryptedPreferencesFactory> preferencesFactoryProvider, Provider<ReseedingRandom> randomProvider, Provider<Placeholder> placeholderProvider, Provider<ByteStringCodec> byteStringCodecProvider) {
        this.preferencesFactoryProvider = preferencesFactoryProvider;
        this.randomProvider = randomProvider;
        this.placeholderProvider = placeholderProvider;
        this.byteStringCodecProvider = byteStringCodecProvider;
    }

    public static SecuritySettingsStorageFactory create(Provider<EncryptedPreferencesFactory> preferencesFactoryProvider, Provider<ReseedingRandom> randomProvider, Provider<Placeholder> placeholderProvider, Provider<ByteStringCodec> byteStringCodecProvider) {
        return new SecuritySettingsStorageFactory(preferencesFactoryProvider, randomProvider, placeholderProvider, byteStringCodecProvider);
    }

    /**
     * Each call asks every provider again and builds a new storage, which opens the preferences
     * file again; any reuse has to come from the scoping of whatever calls this.
     */
    @Override
    public final Object get() {
        return new SecuritySettingsStorage(preferencesFactoryProvider.get(), randomProvider.get(), placeholderProvider.get(), byteStringCodecProvider.get());
    }
}
