package com.mirovel.mobile.sdk.android.internal;

import d.c.b_2;

import f.a.a_2;

/**
 * Builds a DataCipher from three providers.
 */
public final class RemoteServiceFactory implements b_2 {
    private final a_2<DeviceIdentifierProvider> clientProvider;
    private final a_2<Pbkdf2KeyDeriver> cacheProvider;
    private final a_2<ReseedingRandom> storeProvider;

    /**
     * Parameters come in client, store, cache order, which differs from the field order. create
     * and get use that same parameter order.
     */
    private RemoteServiceFactory(a_2<DeviceIdentifierProvider> clientProvider2, a_2<ReseedingRandom> storeProvider2, a_2<Pbkdf2KeyDeriver> cacheProvider2) {
        this.clientProvider = clientProvider2;
        this.storeProvider = storeProvider2;
        this.cacheProvider = cacheProvider2;
    }

    /**
     * Each call builds a new DataCipher, calling get() on the three providers in that order.
     */
    @Override
    public final Object get() {
        return new DataCipher(this.clientProvider.get(), this.storeProvider.get(), this.cacheProvider.get());
    }

    public static RemoteServiceFactory create(a_2<DeviceIdentifierProvider> clientProvider2, a_2<ReseedingRandom> storeProvider2, a_2<Pbkdf2KeyDeriver> cacheProvider2) {
        return new RemoteServiceFactory(clientProvider2, storeProvider2, cacheProvider2);
    }
}
