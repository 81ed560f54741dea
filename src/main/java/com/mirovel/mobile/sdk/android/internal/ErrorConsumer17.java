package com.mirovel.mobile.sdk.android.internal;

import app.callback.SimpleCompletionCallback;

import e.b.i0.g_2;

final class ErrorConsumer17 implements g_2
{
    private final PinChangeHandler errorSource;
    private final SimpleCompletionCallback observer;

    public ErrorConsumer17(final PinChangeHandler errorSource, final SimpleCompletionCallback observer)
    {
        this.errorSource = errorSource;
        this.observer = observer;
    }

    /**
     * The error goes through ErrorMapper5 before the observer sees it. The input must be a
     * Throwable.
     */
    @Override
    public final void accept(final Object throwable)
    {
        observer.onError(ErrorMapper5.mapError((Throwable) throwable));
    }
}
