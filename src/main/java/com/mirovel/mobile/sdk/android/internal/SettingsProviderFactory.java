package com.mirovel.mobile.sdk.android.internal;

import android.content.ContentResolver;

import d.c.b_2;

import f.a.a_2;

public final class SettingsProviderFactory implements b_2 {
    private final a_2<ContentResolver> resolverProvider;

    private SettingsProviderFactory(a_2<ContentResolver> resolverProvider) {
        this.resolverProvider = resolverProvider;
    }

    /**
     * Every call returns a new AndroidIdProvider built around the injected ContentResolver.
     */
    @Override
    public final Object get() {
        return new AndroidIdProvider(this.resolverProvider.get());
    }

    public static SettingsProviderFactory create(a_2<ContentResolver> resolverProvider) {
        return new SettingsProviderFactory(resolverProvider);
    }
}
