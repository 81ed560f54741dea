package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.functions.Action;

/**
 * When run, this passes the captured event to the listener, with null as the second argument.
 */
final class ListenerNotifier implements Action {
    private final AuthenticationHandler2.AuthenticationCallback listener;
    private final UserProfile event;

    public ListenerNotifier(AuthenticationHandler2.AuthenticationCallback listener, UserProfile event) {
        this.listener = listener;
        this.event = event;
    }

    @Override
    public final void run() {
        listener.onAuthenticationRequest(event, null);
    }
}
