/*
 * RxJava function that turns any upstream Throwable into a failed Completable. The Completable
 * carries an AuthenticationException built on a DefaultSdkError, with the original Throwable set
 * on it.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.Completable;
import io.reactivex.functions.Function;

final class ErrorToSingleMapper implements Function {

    private final SessionManager handler;

    public ErrorToSingleMapper(SessionManager handler) {
        this.handler = handler;
    }

    @Override
    public final Object apply(Object obj) {
        Throwable th = (Throwable) obj;
        return Completable.error(new AuthenticationException(new DefaultSdkError().setThrowable(th)));
    }
}
