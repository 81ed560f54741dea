package com.mirovel.mobile.sdk.android.internal;

import d.c.b_2;

import f.a.a_2;

public final class OAuthErrorMapperFactory implements b_2
{
    private final a_2<ErrorBodyParser<ErrorResponse>> provider;

    private OAuthErrorMapperFactory(final a_2<ErrorBodyParser<ErrorResponse>> provider1) {
        this.provider = provider1;
    }

    public static OAuthErrorMapperFactory create(final a_2<ErrorBodyParser<ErrorResponse>> provider) {
        return new OAuthErrorMapperFactory(provider);
    }

    /**
     * Builds a new OAuthErrorMapper on each call from the current parser.
     */
    public final Object get() {
        return new OAuthErrorMapper(this.provider.get());
    }
}
