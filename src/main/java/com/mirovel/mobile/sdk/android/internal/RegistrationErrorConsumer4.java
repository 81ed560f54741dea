/*
 * RxJava error consumer that reports every registration failure to a PairResultCallback as an
 * UpdateError.
 */
package com.mirovel.mobile.sdk.android.internal;

import app.callback.PairResultCallback;

import app.callback.error.UpdateError;

import io.reactivex.functions.Consumer;

final class RegistrationErrorConsumer4 implements Consumer {
    private final PairResultCallback listener;

    public RegistrationErrorConsumer4(PairResultCallback listener) {
        this.listener = listener;
    }

    public final void accept(Object throwable) {
        PairResultCallback callback = this.listener;
        // The incoming error's type is ignored: every failure gets code 10000 and the generic
        // registration message, and the original throwable is kept as cause.
        ErrorResultBuilderT error = new ErrorResultBuilderT(10000).setMessage("A generic error occurred during the registration action.").setCause((Throwable) throwable);
        callback.onError(new UpdateError(error));
    }
}
