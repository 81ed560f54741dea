package com.mirovel.mobile.sdk.android.internal;

import app.callback.DualResultCallback;

import io.reactivex.functions.Consumer;

final class ErrorConsumer12 implements Consumer {
    private final AuthenticatorCoordinator owner;
    private final DualResultCallback callback;

    public ErrorConsumer12(AuthenticatorCoordinator authenticatorCoordinator, DualResultCallback dualResultCallback) {
        this.owner = authenticatorCoordinator;
        this.callback = dualResultCallback;
    }

    /**
     * Input must be a Throwable. It is mapped through ErrorMapper4.mapError before it
     * reaches callback.onError.
     */
    @Override
    public final void accept(Object obj) {
        this.callback.onError(ErrorMapper4.mapError((Throwable) obj));
    }
}
