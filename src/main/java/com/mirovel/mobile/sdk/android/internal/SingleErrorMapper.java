package com.mirovel.mobile.sdk.android.internal;

import e.b.b_2;
import e.b.i0.o;

final class SingleErrorMapper implements o {

    private final SessionManager errorHandler;

    public SingleErrorMapper(SessionManager errorHandler) {
        this.errorHandler = errorHandler;
    }

    @Override
    public final Object apply(Object t) {
        Throwable throwable = (Throwable) t;
        // Any throwable is wrapped in an AuthenticationException whose DefaultSdkError keeps the
        // original as its throwable.
        return b_2.q(new AuthenticationException(new DefaultSdkError().setThrowable(throwable)));
    }
}
