/*
 * Dagger factory whose get builds a PushEnrollmentErrorMapper; create is the only way to make the
 * factory itself.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() returns a new PushEnrollmentErrorMapper, built with a parser taken from the provider at that
 * moment.
 */
public final class PushEnrollmentErrorMapperFactory implements Factory {
    private final Provider<ErrorBodyParser<ErrorResponse>> provider;

    private PushEnrollmentErrorMapperFactory(Provider<ErrorBodyParser<ErrorResponse>> provider) {
        this.provider = provider;
    }

    public static PushEnrollmentErrorMapperFactory create(Provider<ErrorBodyParser<ErrorResponse>> provider) {
        return new PushEnrollmentErrorMapperFactory(provider);
    }

    @Override
    public final Object get() {
        // A provider that throws passes the exception straight out of get. A null parser is
        // accepted, and the mapper then fails only when it parses a body.
        return new PushEnrollmentErrorMapper(provider.get());
    }
}
