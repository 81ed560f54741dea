/*
 * RxJava error consumer that forwards a failed authentication to the static
 * AuthenticationRequestListener.handleAuthError, along with the listener, char buffer, PIN request
 * handler and callback captured at construction.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.request.PinAuthenticationRequestHandler;

import io.reactivex.functions.Consumer;

final class AuthErrorConsumer2 implements Consumer {

    private final AuthenticationRequestListener coordinator;
    private final char[] buffer;
    private final PinAuthenticationRequestHandler storage;
    private final AuthenticationOperation.AuthenticationCallback state;

    public AuthErrorConsumer2(AuthenticationRequestListener coordinator, char[] buffer, PinAuthenticationRequestHandler storage, AuthenticationOperation.AuthenticationCallback state) {
        this.coordinator = coordinator;
        this.buffer = buffer;
        this.storage = storage;
        this.state = state;
    }

    @Override
    public final void accept(Object obj) {
        // RxJava hands error consumers a Throwable, so this cast holds when the object is
        // subscribed as an onError handler.
        AuthenticationRequestListener.handleAuthError(this.coordinator, this.buffer, this.storage, this.state, (Throwable) obj);
    }
}
