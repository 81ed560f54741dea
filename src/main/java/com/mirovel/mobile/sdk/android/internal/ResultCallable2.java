package com.mirovel.mobile.sdk.android.internal;

import java.util.concurrent.Callable;

/**
 * Defers TokenRequestService.serializeBody for the captured service and request until call runs,
 * and repeats that work on each call.
 */
final class ResultCallable2 implements Callable {
    private final TokenRequestService service;
    private final TokenIntrospectionRequest request;

    public ResultCallable2(TokenRequestService service, TokenIntrospectionRequest request) {
        this.service = service;
        this.request = request;
    }

    @Override
    public final Object call() {
        return TokenRequestService.serializeBody(this.service, this.request);
    }
}
