package com.mirovel.mobile.sdk.android.internal;

import c.c.a.a.a.d.g.e_2;

import io.reactivex.functions.Action;

/**
 * When run, this passes the captured event to the listener, with null as the second argument.
 */
final class ListenerNotifier implements Action {
    private final AuthenticationHandler2.AuthenticationCallback listener;
    private final e_2 event;

    public ListenerNotifier(AuthenticationHandler2.AuthenticationCallback listener, e_2 event) {
        this.listener = listener;
        this.event = event;
    }

    @Override
    public final void run() {
        listener.onAuthenticationRequest(event, null);
    }
}
