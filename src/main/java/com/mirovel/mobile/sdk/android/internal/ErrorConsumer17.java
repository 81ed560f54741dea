/*
 * Acts as the error consumer of an RxJava subscription: the received Throwable is translated by
 * ErrorMapper5.mapError and handed to the callback's onError.
 */
package com.mirovel.mobile.sdk.android.internal;

import app.callback.SimpleCompletionCallback;

import io.reactivex.functions.Consumer;

final class ErrorConsumer17 implements Consumer
{
    private final PinChangeHandler errorSource;
    private final SimpleCompletionCallback observer;

    public ErrorConsumer17(final PinChangeHandler errorSource, final SimpleCompletionCallback observer)
    {
        this.errorSource = errorSource;
        this.observer = observer;
    }

    @Override
    public final void accept(final Object throwable)
    {
        // The cast relies on the consumer being used only for error signals, which always carry a
        // Throwable.
        observer.onError(ErrorMapper5.mapError((Throwable) throwable));
    }
}
