package com.mirovel.mobile.sdk.android.internal;

import d.c.b_2;

import f.a.a_2;

/**
 * Builds a new CipherFacade on every get(). Field names do not match their types.
 */
public final class AuthorizationFactory implements b_2 {

    private final a_2<SecretStorage> storageProvider;
    private final a_2<AesCipher> networkProvider;
    private final a_2<BytesStringCodec> configProvider;

    private AuthorizationFactory(final a_2<SecretStorage> storageProvider,
                                 final a_2<AesCipher> networkProvider,
                                 final a_2<BytesStringCodec> configProvider) {


        this.storageProvider = storageProvider;
        this.networkProvider = networkProvider;
        this.configProvider = configProvider;
    }

    public static AuthorizationFactory create(final a_2<SecretStorage> storageProvider,
                                              final a_2<AesCipher> networkProvider,
                                              final a_2<BytesStringCodec> configProvider) {
        return new AuthorizationFactory(storageProvider, networkProvider, configProvider);
    }

    @Override
    public final Object get() {
        // Positional order is SecretStorage, AesCipher, BytesStringCodec, matching the
        // CipherFacade constructor.
        return new CipherFacade(
                storageProvider.get(),
                networkProvider.get(),
                configProvider.get()
        );
    }
}
