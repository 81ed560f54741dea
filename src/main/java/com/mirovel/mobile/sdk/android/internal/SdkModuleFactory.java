/*
 * Dagger factory that, on every get, takes a SessionStore from the provider and wraps it in a new
 * RequestConfig.SessionHolder, caching nothing between calls.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SdkModuleFactory implements Factory {
    private final Provider<SessionStore> provider;

    private SdkModuleFactory(final Provider<SessionStore> provider2) {
        this.provider = provider2;
    }

    public static SdkModuleFactory create(final Provider<SessionStore> provider) {

        return new SdkModuleFactory(provider);
    }

    @Override
    public final Object get() {

        return new RequestConfig.SessionHolder(provider.get());
    }
}
