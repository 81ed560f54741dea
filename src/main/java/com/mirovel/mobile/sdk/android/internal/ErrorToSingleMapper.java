package com.mirovel.mobile.sdk.android.internal;

import e.b.b_2;
import e.b.i0.o;

final class ErrorToSingleMapper implements o {

    private final SessionManager handler;

    public ErrorToSingleMapper(SessionManager handler) {
        this.handler = handler;
    }

    @Override
    public final Object apply(Object obj) {
        Throwable th = (Throwable) obj;
        // Every upstream error becomes an AuthenticationException, with the original attached
        // through setThrowable.
        return b_2.q(new AuthenticationException(new DefaultSdkError().setThrowable(th)));
    }
}
