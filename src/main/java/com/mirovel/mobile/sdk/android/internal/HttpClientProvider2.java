/*
 * Dagger factory that wraps the HttpClientConfig from its provider in a new FlowableSetCollector
 * each time get is called.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HttpClientProvider2 implements Factory {

    private final Provider<HttpClientConfig> httpClientConfigProvider;

    private HttpClientProvider2(Provider<HttpClientConfig> httpClientConfigProvider) {
        this.httpClientConfigProvider = httpClientConfigProvider;
    }

    @Override
    public final Object get() {
        // The config is read when get runs, not when the factory is created, so each call uses the
        // provider's current value.
        return new FlowableSetCollector(this.httpClientConfigProvider.get());
    }

    public static HttpClientProvider2 create(Provider<HttpClientConfig> httpClientConfigProvider) {
        return new HttpClientProvider2(httpClientConfigProvider);
    }
}
