package com.mirovel.mobile.sdk.android.internal;

import d.c.b_2;

import f.a.a_2;

/**
 * Each get() returns a new OauthErrorMapper, built with a parser taken from the provider at that
 * moment.
 */
public final class OauthErrorMapperFactory implements b_2 {
    private final a_2<ErrorBodyParser<ErrorResponse>> provider;

    private OauthErrorMapperFactory(a_2<ErrorBodyParser<ErrorResponse>> provider) {
        this.provider = provider;
    }

    public static OauthErrorMapperFactory create(a_2<ErrorBodyParser<ErrorResponse>> provider) {
        return new OauthErrorMapperFactory(provider);
    }

    @Override
    public final Object get() {
        return new OauthErrorMapper(provider.get());
    }
}
