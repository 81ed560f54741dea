package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Consumer;

final class FailureConsumer implements Consumer<Throwable> {

    private final CustomAuthenticatorHandler owner;
    private final Authenticator2.Callback2 callback;

    FailureConsumer(final CustomAuthenticatorHandler owner, final Authenticator2.Callback2 callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void accept(Throwable throwable) {
        // Every throwable goes through AuthErrorMapper3 before onFailure sees it.
        callback.onFailure(AuthErrorMapper3.mapError(throwable));
    }
}
