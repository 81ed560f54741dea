/*
 * Error-handling function that turns any upstream throwable into a failed Single carrying an
 * AuthenticationException.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.Single;
import io.reactivex.functions.Function;

final class ErrorWrapFunction implements Function {
    private final SessionManager sessionManager;

    public ErrorWrapFunction(SessionManager sessionManager) {
        this.sessionManager = sessionManager;
    }

    @Override
    public final Object apply(Object arg) {
        Throwable argumentProvider = (Throwable) arg;
        // The original throwable is kept as the DefaultSdkError's throwable, and the new error
        // replaces the upstream one.
        DefaultSdkError sdkError = new DefaultSdkError().setThrowable(argumentProvider);
        return Single.error(new AuthenticationException(sdkError));
    }
}
