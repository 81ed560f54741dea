package com.mirovel.mobile.sdk.android.internal;

import app.callback.b_2;

import e.b.i0.g_2;

final class ErrorConsumer12 implements g_2 {
    private final AuthenticatorCoordinator owner;
    private final b_2 callback;

    public ErrorConsumer12(AuthenticatorCoordinator authenticatorCoordinator, b_2 dualResultCallback) {
        this.owner = authenticatorCoordinator;
        this.callback = dualResultCallback;
    }

    /**
     * Input must be a Throwable. It is mapped through AuthenticatorErrorMapper.mapError before it
     * reaches callback.onError.
     */
    @Override
    public final void accept(Object obj) {
        this.callback.onError(AuthenticatorErrorMapper.mapError((Throwable) obj));
    }
}
