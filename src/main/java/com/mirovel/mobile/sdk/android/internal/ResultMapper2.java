/*
 * RxJava function that casts each input to MobileAuthRequest and returns the result of
 * DcrRequestExecutor.handleResponse for it and the captured executor.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Function;

final class ResultMapper2 implements Function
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
