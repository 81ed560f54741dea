package com.mirovel.mobile.sdk.android.internal;

import c.c.a.a.a.d.g.e_2;

import io.reactivex.functions.Action;

/**
 * When run, this hands the held registrar and the captured event to
 * AuthenticatorRegistrar4.access$2200.
 */
final class AuthenticatorAction implements Action {
    private final AuthenticatorRegistrar4 authenticator;
    private final e_2 event;

    public AuthenticatorAction(AuthenticatorRegistrar4 authenticator, e_2 event) {
        this.authenticator = authenticator;
        this.event = event;
    }

    @Override
    public final void run() {
        AuthenticatorRegistrar4.access$2200(authenticator, event);
    }
}
