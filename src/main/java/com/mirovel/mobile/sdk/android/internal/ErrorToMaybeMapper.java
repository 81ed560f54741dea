/*
 * Error-resume step for Completable streams that wraps any throwable in an AuthenticationException
 * holding a DefaultSdkError.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.Completable;
import io.reactivex.functions.Function;

final class ErrorToMaybeMapper implements Function {

    private final KeyStoreManager errorHandler;

    public ErrorToMaybeMapper(KeyStoreManager errorHandler) {
        this.errorHandler = errorHandler;
    }

    @Override
    public final Object apply(Object t) {
        Throwable throwable = (Throwable) t;
        // The original throwable is kept as the error's throwable, so the root cause stays
        // reachable from the exception.
        return Completable.error(new AuthenticationException(new DefaultSdkError().setThrowable(throwable)));
    }
}
