/*
 * Dagger factory that builds a new HttpErrorMapper on each get(), wrapping the ErrorResponse body
 * parser that the stored provider returns at that moment; create() only stores the provider.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OAuthServiceFactory implements Factory
{
    private final Provider<ErrorBodyParser<ErrorResponse>> provider;

    private OAuthServiceFactory(final Provider<ErrorBodyParser<ErrorResponse>> provider1) {
        this.provider = provider1;
    }

    public static OAuthServiceFactory create(final Provider<ErrorBodyParser<ErrorResponse>> provider) {
        return new OAuthServiceFactory(provider);
    }

    public final Object get() {
        return new HttpErrorMapper(this.provider.get());
    }
}
