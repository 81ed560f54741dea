package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() returns a new OauthErrorMapper, built with a parser taken from the provider at that
 * moment.
 */
public final class OauthErrorMapperFactory implements Factory {
    private final Provider<ErrorBodyParser<ErrorResponse>> provider;

    private OauthErrorMapperFactory(Provider<ErrorBodyParser<ErrorResponse>> provider) {
        this.provider = provider;
    }

    public static OauthErrorMapperFactory create(Provider<ErrorBodyParser<ErrorResponse>> provider) {
        return new OauthErrorMapperFactory(provider);
    }

    @Override
    public final Object get() {
        return new OauthErrorMapper(provider.get());
    }
}
