/*
 * An RxJava Function that ignores its input and returns the header built by
 * ValidateRequestBuilder.buildRandomAuthorizationHeader for the captured builder; an IOException
 * from that call goes to the stream.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Function;

import java.io.IOException;

final class ClientIdProvider implements Function {
    private final ValidateRequestBuilder builder;

    public ClientIdProvider(ValidateRequestBuilder builder) {
        this.builder = builder;
    }

    @Override
    public final Object apply(Object value) throws IOException { return ValidateRequestBuilder.buildRandomAuthorizationHeader(this.builder); }
}
