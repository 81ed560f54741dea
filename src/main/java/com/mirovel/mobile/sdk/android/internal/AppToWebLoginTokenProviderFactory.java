/*
 * Dagger factory that builds an AppToWebLoginTokenProvider from four injected providers. create
 * only stores the providers and resolves nothing. Each get call pulls a fresh value from every
 * provider and constructs a new instance, keeping none between calls.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.internal.retrofit.AppToWebSingleSignOnClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppToWebLoginTokenProviderFactory implements Factory {
    private final Provider<BasicAuthHeaderBuilder> basicAuthHeaderBuilderProvider;
    private final Provider<AppToWebSingleSignOnClient> appToWebSingleSignOnClientProvider;
    private final Provider<ErrorMapper10> errorMapperProvider;
    private final Provider<UriProvider> uriProviderProvider;

    private AppToWebLoginTokenProviderFactory(Provider<BasicAuthHeaderBuilder> basicAuthHeaderBuilderProvider,
            Provider<AppToWebSingleSignOnClient> appToWebSingleSignOnClientProvider, Provider<ErrorMapper10> errorMapperProvider,
            Provider<UriProvider> uriProviderProvider) {
        this.basicAuthHeaderBuilderProvider = basicAuthHeaderBuilderProvider;
        this.appToWebSingleSignOnClientProvider = appToWebSingleSignOnClientProvider;
        this.errorMapperProvider = errorMapperProvider;
        this.uriProviderProvider = uriProviderProvider;
    }

    /**
     * Public entry point. The constructor is private, so instances come only from here.
     */
    public static AppToWebLoginTokenProviderFactory create(Provider<BasicAuthHeaderBuilder> basicAuthHeaderBuilderProvider,
            Provider<AppToWebSingleSignOnClient> appToWebSingleSignOnClientProvider, Provider<ErrorMapper10> errorMapperProvider,
            Provider<UriProvider> uriProviderProvider) {
        return new AppToWebLoginTokenProviderFactory(basicAuthHeaderBuilderProvider, appToWebSingleSignOnClientProvider,
                errorMapperProvider, uriProviderProvider);
    }

    @Override
    public final Object get() {
        // Values are fetched in constructor order: header builder, SSO client, error mapper, then
        // URI provider.
        return new AppToWebLoginTokenProvider(basicAuthHeaderBuilderProvider.get(),
                appToWebSingleSignOnClientProvider.get(), errorMapperProvider.get(),
                uriProviderProvider.get());
    }
}
