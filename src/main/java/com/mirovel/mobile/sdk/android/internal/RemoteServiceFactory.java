/*
 * A Dagger factory that builds a new DataCipher on each get from a DeviceIdentifierProvider, a
 * ReseedingRandom and a Pbkdf2KeyDeriver, calling each provider once per get.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteServiceFactory implements Factory {
    private final Provider<DeviceIdentifierProvider> clientProvider;
    private final Provider<Pbkdf2KeyDeriver> cacheProvider;
    private final Provider<ReseedingRandom> storeProvider;

    /**
     * The parameters come in identifier, random, key-deriver order rather than in field
     * declaration order. create and get keep that same order, and that is the order in which
     * DataCipher receives them.
     */
    private RemoteServiceFactory(Provider<DeviceIdentifierProvider> clientProvider2, Provider<ReseedingRandom> storeProvider2, Provider<Pbkdf2KeyDeriver> cacheProvider2) {
        this.clientProvider = clientProvider2;
        this.storeProvider = storeProvider2;
        this.cacheProvider = cacheProvider2;
    }

    @Override
    public final Object get() {
        return new DataCipher(this.clientProvider.get(), this.storeProvider.get(), this.cacheProvider.get());
    }

    public static RemoteServiceFactory create(Provider<DeviceIdentifierProvider> clientProvider2, Provider<ReseedingRandom> storeProvider2, Provider<Pbkdf2KeyDeriver> cacheProvider2) {
        return new RemoteServiceFactory(clientProvider2, storeProvider2, cacheProvider2);
    }
}
