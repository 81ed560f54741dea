package com.mirovel.mobile.sdk.android.internal;

import e.b.i0.o;

/**
 * Passes each emitted MobileAuthRequest, with the held executor, to
 * DcrRequestExecutor.handleResponse.
 */
final class ResultMapper2 implements o
{

    private final DcrRequestExecutor service;

    public ResultMapper2(DcrRequestExecutor service)
    {
        this.service = service;
    }

    @Override
    public final Object apply(Object mobileAuthRequest)
    {
        return DcrRequestExecutor.handleResponse(this.service, (MobileAuthRequest) mobileAuthRequest);
    }
}
