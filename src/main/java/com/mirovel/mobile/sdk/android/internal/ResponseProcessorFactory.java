/*
 * Dagger factory that returns a new ClientErrorMapper on each get, built on whatever error-body
 * parser its provider returns at that moment.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResponseProcessorFactory implements Factory {
    private final Provider<ErrorBodyParser<ErrorResponse>> provider;

    private ResponseProcessorFactory(Provider<ErrorBodyParser<ErrorResponse>> provider) {
        this.provider = provider;
    }

    public static ResponseProcessorFactory create(Provider<ErrorBodyParser<ErrorResponse>> provider) {
        return new ResponseProcessorFactory(provider);
    }

    @Override
    public final Object get() {
        return new ClientErrorMapper(provider.get());
    }
}
