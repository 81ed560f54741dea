package com.mirovel.mobile.sdk.android.internal;

import d.c.b_2;

import f.a.a_2;

public final class AuthenticationServiceFactory implements b_2
{
    private final a_2<SdkConfiguration> configProvider;
    private final a_2<SdkHttpClient> httpClientProvider;
    private final a_2<TokenStore> storeProvider;

    private AuthenticationServiceFactory(final a_2<SdkHttpClient> provider, final a_2<SdkConfiguration> provider2, final a_2<TokenStore> provider3) {
        this.httpClientProvider = provider;
        this.configProvider = provider2;
        this.storeProvider = provider3;
    }

    public static AuthenticationServiceFactory create(final a_2<SdkHttpClient> provider, final a_2<SdkConfiguration> provider2, final a_2<TokenStore> provider3) {
        return new AuthenticationServiceFactory(provider, provider2, provider3);
    }

    /**
     * Builds a new RefreshTokenHandler on each call. The arguments go in client, configuration,
     * store order, which differs from the order of the factory's own parameters.
     */
    public final Object get() {
        return new RefreshTokenHandler(this.httpClientProvider.get(), this.configProvider.get(), this.storeProvider.get());
    }
}
