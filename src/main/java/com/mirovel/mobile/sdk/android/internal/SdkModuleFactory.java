package com.mirovel.mobile.sdk.android.internal;

import d.c.b_2;

import f.a.a_2;

/**
 * Each get call builds a new RequestConfig.SessionHolder from the SessionStore the provider
 * currently returns.
 */
public final class SdkModuleFactory implements b_2 {
    private final a_2<SessionStore> provider;

    private SdkModuleFactory(final a_2<SessionStore> provider2) {
        this.provider = provider2;
    }

    public static SdkModuleFactory create(final a_2<SessionStore> provider) {

        return new SdkModuleFactory(provider);
    }

    @Override
    public final Object get() {

        return new RequestConfig.SessionHolder(provider.get());
    }
}
