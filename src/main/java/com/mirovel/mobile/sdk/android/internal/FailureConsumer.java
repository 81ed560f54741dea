package com.mirovel.mobile.sdk.android.internal;

import e.b.i0.g_2;

import lombok.AllArgsConstructor;

@AllArgsConstructor
final class FailureConsumer implements g_2<Throwable> {

    private final CustomAuthenticatorHandler owner;
    private final Authenticator2.Callback2 callback;

    @Override
    public void accept(Throwable throwable) {
        // Every throwable goes through AuthErrorMapper3 before onFailure sees it.
        callback.onFailure(AuthErrorMapper3.mapError(throwable));
    }
}
