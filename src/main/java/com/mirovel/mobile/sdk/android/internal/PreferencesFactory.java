/*
 * Dagger factory that builds a ProfileProvider from a SharedPreferencesWrapper and a JsonMapper.
 * The constructor is private, so instances come only from create.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferencesFactory implements Factory {


    private final Provider<SharedPreferencesWrapper> preferencesProvider;

    private final Provider<JsonMapper> jsonMapperProvider;

    private PreferencesFactory(Provider<SharedPreferencesWrapper> preferencesProvider, Provider<JsonMapper> jsonMapperProvider) {
        this.preferencesProvider = preferencesProvider;
        this.jsonMapperProvider = jsonMapperProvider;
    }

    public static PreferencesFactory create(Provider<SharedPreferencesWrapper> preferencesProvider, Provider<JsonMapper> jsonMapperProvider) {
        return new PreferencesFactory(preferencesProvider, jsonMapperProvider);
    }

    @Override
    public final Object get() {
        // A new ProfileProvider is made on every call, with both dependencies fetched from their
        // providers at that moment. Nothing is cached here, so any reuse depends on the providers.
        return new ProfileProvider(this.preferencesProvider.get(), this.jsonMapperProvider.get());
    }
}
