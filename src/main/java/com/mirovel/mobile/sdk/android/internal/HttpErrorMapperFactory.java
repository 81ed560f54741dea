package com.mirovel.mobile.sdk.android.internal;

import d.c.b_2;

import f.a.a_2;

/**
 * Each get() returns a new HttpErrorMapper2, built with a parser drawn from the provider at that
 * moment.
 */
public final class HttpErrorMapperFactory implements b_2 {
    private final a_2<ErrorBodyParser<ErrorResponse>> provider;

    private HttpErrorMapperFactory(a_2<ErrorBodyParser<ErrorResponse>> provider) {
        this.provider = provider;
    }

    public static HttpErrorMapperFactory create(a_2<ErrorBodyParser<ErrorResponse>> provider) {
        return new HttpErrorMapperFactory(provider);
    }

    @Override
    public final Object get() {
        return new HttpErrorMapper2(provider.get());
    }
}
