/*
 * RxJava error consumer that converts each failure with EnrollmentErrorMapper.toEnrollmentError
 * and passes the result to the captured LoadCallback's onError.
 */
package com.mirovel.mobile.sdk.android.internal;

import app.callback.LoadCallback;

import io.reactivex.functions.Consumer;

final class ErrorConsumer10 implements Consumer {
    private final RsaKeyRequestHandler source;
    private final LoadCallback callback;

    public ErrorConsumer10(RsaKeyRequestHandler source, LoadCallback callback) {
        this.source = source;
        this.callback = callback;
    }

    public final void accept(Object throwable) {
        // The cast assumes the stream delivers a Throwable, as RxJava error channels do.
        this.callback.onError(EnrollmentErrorMapper.toEnrollmentError((Throwable) throwable));
    }
}
