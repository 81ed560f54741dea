package com.mirovel.mobile.sdk.android.internal;

import android.content.Context;

import d.c.b_2;

import f.a.a_2;

/**
 * Each get call builds a new EncryptedPreferencesFactory. The cipher provider is the second
 * argument and the mapper the third, which differs from the field order, so keep that argument
 * order at call sites.
 */
public final class ClientFactory3 implements b_2 {
    private final a_2<Context> contextProvider;
    private final a_2<JsonMapper> storageProvider;
    private final a_2<DataCipher> sdkConfigProvider;

    private ClientFactory3(final a_2<Context> contextProvider2, final a_2<DataCipher> sdkConfigProvider2, final a_2<JsonMapper> storageProvider2) {
        this.contextProvider = contextProvider2;
        this.sdkConfigProvider = sdkConfigProvider2;
        this.storageProvider = storageProvider2;
    }

    public static ClientFactory3 create(final a_2<Context> contextProvider, final a_2<DataCipher> sdkConfigProvider, final a_2<JsonMapper> storageProvider) {

        return new ClientFactory3(contextProvider, sdkConfigProvider, storageProvider);
    }

    @Override
    public final Object get() {

        return new EncryptedPreferencesFactory(contextProvider.get(), sdkConfigProvider.get(), storageProvider.get());
    }
}
