/*
 * Reactive error consumer that converts a stream failure through ErrorMapper8 and reports it to
 * the captured callback's onFailure.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Consumer;

final class ErrorConsumer2 implements Consumer {

    private final BrowserRegistrationAction owner;
    private final RequestExecutor.Callback2 handler;

    public ErrorConsumer2(BrowserRegistrationAction owner, RequestExecutor.Callback2 handler) {
        this.owner = owner;
        this.handler = handler;
    }

    @Override
    public final void accept(Object t) {
        // The input must be a Throwable; the mapping is a static call, so it does not depend on
        // owner.
        handler.onFailure(ErrorMapper8.mapError((Throwable) t));
    }
}
