package com.mirovel.mobile.sdk.android.internal;

import d.c.b_2;

import f.a.a_2;

/**
 * Each get() builds a new ClientErrorMapper, passing it a parser freshly taken from the held
 * provider.
 */
public final class ResponseProcessorFactory implements b_2 {
    private final a_2<ErrorBodyParser<ErrorResponse>> provider;

    private ResponseProcessorFactory(a_2<ErrorBodyParser<ErrorResponse>> provider) {
        this.provider = provider;
    }

    public static ResponseProcessorFactory create(a_2<ErrorBodyParser<ErrorResponse>> provider) {
        return new ResponseProcessorFactory(provider);
    }

    @Override
    public final Object get() {
        return new ClientErrorMapper(provider.get());
    }
}
