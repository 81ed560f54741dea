package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthenticationServiceFactory implements Factory
{
    private final Provider<SdkConfiguration> configProvider;
    private final Provider<SdkHttpClient> httpClientProvider;
    private final Provider<TokenStore> storeProvider;

    private AuthenticationServiceFactory(final Provider<SdkHttpClient> provider, final Provider<SdkConfiguration> provider2, final Provider<TokenStore> provider3) {
        this.httpClientProvider = provider;
        this.configProvider = provider2;
        this.storeProvider = provider3;
    }

    public static AuthenticationServiceFactory create(final Provider<SdkHttpClient> provider, final Provider<SdkConfiguration> provider2, final Provider<TokenStore> provider3) {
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
