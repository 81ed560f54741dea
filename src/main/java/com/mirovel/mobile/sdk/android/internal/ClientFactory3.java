/*
 * Dagger factory that builds an EncryptedPreferencesFactory from three providers, pulling each
 * dependency from its provider again on every get call.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClientFactory3 implements Factory {
    private final Provider<Context> contextProvider;
    private final Provider<JsonMapper> storageProvider;
    private final Provider<DataCipher> sdkConfigProvider;

    /**
     * Parameters arrive as context, cipher, mapper. The field named sdkConfigProvider holds the
     * DataCipher provider, and storageProvider holds the JsonMapper one.
     */
    private ClientFactory3(final Provider<Context> contextProvider2, final Provider<DataCipher> sdkConfigProvider2, final Provider<JsonMapper> storageProvider2) {
        this.contextProvider = contextProvider2;
        this.sdkConfigProvider = sdkConfigProvider2;
        this.storageProvider = storageProvider2;
    }

    public static ClientFactory3 create(final Provider<Context> contextProvider, final Provider<DataCipher> sdkConfigProvider, final Provider<JsonMapper> storageProvider) {

        return new ClientFactory3(contextProvider, sdkConfigProvider, storageProvider);
    }

    @Override
    public final Object get() {

        // Nothing is cached, so every get creates a new instance, passing arguments in context,
        // cipher, mapper order.
        return new EncryptedPreferencesFactory(contextProvider.get(), sdkConfigProvider.get(), storageProvider.get());
    }
}
