package com.mirovel.mobile.sdk.android.internal;

import d.c.b_2;

import f.a.a_2;

public final class PreferencesFactory implements b_2 {


    private final a_2<SharedPreferencesWrapper> preferencesProvider;

    private final a_2<JsonMapper> jsonMapperProvider;

    private PreferencesFactory(a_2<SharedPreferencesWrapper> preferencesProvider, a_2<JsonMapper> jsonMapperProvider) {
        this.preferencesProvider = preferencesProvider;
        this.jsonMapperProvider = jsonMapperProvider;
    }

    public static PreferencesFactory create(a_2<SharedPreferencesWrapper> preferencesProvider, a_2<JsonMapper> jsonMapperProvider) {
        return new PreferencesFactory(preferencesProvider, jsonMapperProvider);
    }

    @Override
    public final Object get() {
        return new ProfileProvider(this.preferencesProvider.get(), this.jsonMapperProvider.get());
    }
}
