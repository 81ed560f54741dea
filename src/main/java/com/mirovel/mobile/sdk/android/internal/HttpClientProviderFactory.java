/*
 * Dagger factory that builds an HttpClientProvider from four injected providers. The private
 * constructor leaves create as the only entry point. Each get call asks every provider for a value
 * at that moment and constructs a new HttpClientProvider from them, so nothing is cached here.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HttpClientProviderFactory implements Factory {

    /**
     * Kept as Providers rather than values, so resolution is deferred until get is called.
     */
    private final Provider<HttpInterceptorProvider> firstProvider;
    private final Provider<SslPinningConfig> secondProvider;
    private final Provider<CookieSetup> thirdProvider;
    private final Provider<RequestConfig> fourthProvider;

    private HttpClientProviderFactory(final Provider<HttpInterceptorProvider> firstProvider,
                                      final Provider<SslPinningConfig> secondProvider,
                                      final Provider<CookieSetup> thirdProvider,
                                      final Provider<RequestConfig> fourthProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
    }

    public static HttpClientProviderFactory create(final Provider<HttpInterceptorProvider> firstProvider,
                                                   final Provider<SslPinningConfig> secondProvider,
                                                   final Provider<CookieSetup> thirdProvider,
                                                   final Provider<RequestConfig> fourthProvider) {
        return new HttpClientProviderFactory(firstProvider,
                secondProvider,
                thirdProvider,
                fourthProvider);
    }

    @Override
    public final Object get() {
        // Values are resolved and passed in this order: interceptor provider, SSL pinning config,
        // cookie setup, request config.
        return new HttpClientProvider(this.firstProvider.get(),
                this.secondProvider.get(),
                this.thirdProvider.get(),
                this.fourthProvider.get());
    }
}
