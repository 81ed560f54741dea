package com.mirovel.mobile.sdk.android.internal;

import e.b.i0.o;
import e.b.z;

final class ErrorToSingleMapper3 implements o {

    private final KeyStoreManager fallback;

    public ErrorToSingleMapper3(KeyStoreManager fallback) {
        this.fallback = fallback;
    }

    @Override
    public final Object apply(Object t) {
        Throwable throwable = (Throwable) t;
        // Same wrapping as the other mappers: the original throwable is kept inside the
        // DefaultSdkError of a new AuthenticationException.
        return z.n(new AuthenticationException(new DefaultSdkError().setThrowable(throwable)));
    }
}
