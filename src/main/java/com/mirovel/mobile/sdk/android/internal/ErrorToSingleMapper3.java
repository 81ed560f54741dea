/*
 * Error-resume step for Single streams that wraps any throwable in an AuthenticationException
 * around a DefaultSdkError.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Function;
import io.reactivex.Single;

final class ErrorToSingleMapper3 implements Function {

    private final KeyStoreManager fallback;

    public ErrorToSingleMapper3(KeyStoreManager fallback) {
        this.fallback = fallback;
    }

    @Override
    public final Object apply(Object t) {
        Throwable throwable = (Throwable) t;
        // Returns an error Single instead of throwing, so the failure continues down the
        // subscriber's error path.
        return Single.error(new AuthenticationException(new DefaultSdkError().setThrowable(throwable)));
    }
}
