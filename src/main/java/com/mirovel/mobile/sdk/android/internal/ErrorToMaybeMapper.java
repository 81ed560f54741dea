package com.mirovel.mobile.sdk.android.internal;

import e.b.b_2;
import e.b.i0.o;

final class ErrorToMaybeMapper implements o {

    private final KeyStoreManager errorHandler;

    public ErrorToMaybeMapper(KeyStoreManager errorHandler) {
        this.errorHandler = errorHandler;
    }

    @Override
    public final Object apply(Object t) {
        Throwable throwable = (Throwable) t;
        // Wraps the incoming throwable in an AuthenticationException and keeps the original as the
        // cause held by the DefaultSdkError.
        return b_2.q(new AuthenticationException(new DefaultSdkError().setThrowable(throwable)));
    }
}
