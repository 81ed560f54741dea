/*
 * Supplies CipherFacade instances to the dependency graph. The three providers are stored when the
 * factory is created and resolved only inside get, so creating the factory calls none of them.
 * Each get call asks every provider once and builds a new CipherFacade, and this class caches
 * nothing.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthorizationFactory implements Factory {

    private final Provider<Placeholder> storageProvider;
    private final Provider<AesCipher> networkProvider;
    private final Provider<BytesStringCodec> configProvider;

    private AuthorizationFactory(final Provider<Placeholder> storageProvider,
                                 final Provider<AesCipher> networkProvider,
                                 final Provider<BytesStringCodec> configProvider) {


        this.storageProvider = storageProvider;
        this.networkProvider = networkProvider;
        this.configProvider = configProvider;
    }

    /**
     * This is the only way to obtain the factory because the constructor is private, and the
     * providers are kept as given without null checks.
     */
    public static AuthorizationFactory create(final Provider<Placeholder> storageProvider,
                                              final Provider<AesCipher> networkProvider,
                                              final Provider<BytesStringCodec> configProvider) {
        return new AuthorizationFactory(storageProvider, networkProvider, configProvider);
    }

    @Override
    public final Object get() {
        // Positional order is Placeholder, AesCipher, BytesStringCodec, matching the
        // CipherFacade constructor.
        return new CipherFacade(
                storageProvider.get(),
                networkProvider.get(),
                configProvider.get()
        );
    }
}
