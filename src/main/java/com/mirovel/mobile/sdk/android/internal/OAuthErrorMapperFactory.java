/*
 * Dagger factory for OAuthErrorMapper: create() keeps the provider of an ErrorResponse body
 * parser, and each get() builds a new mapper around the parser that provider returns at that
 * moment.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OAuthErrorMapperFactory implements Factory
{
    private final Provider<ErrorBodyParser<ErrorResponse>> provider;

    private OAuthErrorMapperFactory(final Provider<ErrorBodyParser<ErrorResponse>> provider1) {
        this.provider = provider1;
    }

    public static OAuthErrorMapperFactory create(final Provider<ErrorBodyParser<ErrorResponse>> provider) {
        return new OAuthErrorMapperFactory(provider);
    }

    public final Object get() {
        return new OAuthErrorMapper(this.provider.get());
    }
}
