package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() returns a new HttpErrorMapper2, built with a parser drawn from the provider at that
 * moment.
 */
public final class HttpErrorMapperFactory implements Factory {
    private final Provider<ErrorBodyParser<ErrorResponse>> provider;

    private HttpErrorMapperFactory(Provider<ErrorBodyParser<ErrorResponse>> provider) {
        this.provider = provider;
    }

    public static HttpErrorMapperFactory create(Provider<ErrorBodyParser<ErrorResponse>> provider) {
        return new HttpErrorMapperFactory(provider);
    }

    @Override
    public final Object get() {
        return new HttpErrorMapper2(provider.get());
    }
}
