/*
 * Dagger factory that builds an AndroidIdProvider from a ContentResolver provider.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.content.ContentResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsProviderFactory implements Factory {
    private final Provider<ContentResolver> resolverProvider;

    private SettingsProviderFactory(Provider<ContentResolver> resolverProvider) {
        this.resolverProvider = resolverProvider;
    }

    @Override
    public final Object get() {
        // Each call creates a new provider with its own cached Single, so each instance repeats
        // the settings lookup once.
        return new AndroidIdProvider(this.resolverProvider.get());
    }

    public static SettingsProviderFactory create(Provider<ContentResolver> resolverProvider) {
        return new SettingsProviderFactory(resolverProvider);
    }
}
