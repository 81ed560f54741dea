package com.mirovel.mobile.sdk.android.internal;

import d.c.b_2;

import f.a.a_2;

public final class OAuthServiceFactory implements b_2
{
    private final a_2<ErrorBodyParser<ErrorResponse>> provider;

    private OAuthServiceFactory(final a_2<ErrorBodyParser<ErrorResponse>> provider1) {
        this.provider = provider1;
    }

    public static OAuthServiceFactory create(final a_2<ErrorBodyParser<ErrorResponse>> provider) {
        return new OAuthServiceFactory(provider);
    }

    /**
     * Each call builds a new HttpErrorMapper around the current ErrorResponse parser.
     */
    public final Object get() {
        return new HttpErrorMapper(this.provider.get());
    }
}
