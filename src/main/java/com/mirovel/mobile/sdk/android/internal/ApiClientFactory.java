package com.mirovel.mobile.sdk.android.internal;

import d.c.b_2;

import f.a.a_2;

public final class ApiClientFactory implements b_2
{
    private final a_2<SdkHttpClient> provider;

    private ApiClientFactory(final a_2<SdkHttpClient> provider1) {
        this.provider = provider1;
    }

    public static ApiClientFactory create(final a_2<SdkHttpClient> provider) {
        return new ApiClientFactory(provider);
    }

    /**
     * Builds a new ClientConfig.ConfigNameHolder per call around the current SdkHttpClient.
     */
    public final Object get() {
        return new ClientConfig.ConfigNameHolder(this.provider.get());
    }
}
