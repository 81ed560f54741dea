/*
 * Dagger factory for AppErrorMapper: create() stores the provider of the ErrorResponse2 body
 * parser, and every get() builds a fresh AppErrorMapper around the parser that provider returns at
 * that moment.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppErrorMapperFactory implements Factory
{
    private final Provider<ErrorBodyParser<ErrorResponse2>> provider;

    private AppErrorMapperFactory(final Provider<ErrorBodyParser<ErrorResponse2>> provider1) {
        this.provider = provider1;
    }

    public static AppErrorMapperFactory create(final Provider<ErrorBodyParser<ErrorResponse2>> provider) {
        return new AppErrorMapperFactory(provider);
    }

    public final Object get() {
        return new AppErrorMapper(this.provider.get());
    }
}
