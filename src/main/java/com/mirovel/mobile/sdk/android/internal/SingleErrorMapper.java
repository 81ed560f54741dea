/*
 * Error-resume step for Completable streams that wraps any throwable in an AuthenticationException
 * with a DefaultSdkError.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.Completable;
import io.reactivex.functions.Function;

final class SingleErrorMapper implements Function {

    private final SessionManager errorHandler;

    public SingleErrorMapper(SessionManager errorHandler) {
        this.errorHandler = errorHandler;
    }

    @Override
    public final Object apply(Object t) {
        Throwable throwable = (Throwable) t;
        // Returns an error Completable, so the wrapped failure replaces the original on the
        // subscriber's error path.
        return Completable.error(new AuthenticationException(new DefaultSdkError().setThrowable(throwable)));
    }
}
