/*
 * Wraps a handshake client and one interceptor chain as an Rx Action.
 * HandshakeClient.performHandshake then runs only when the enclosing Completable is subscribed,
 * and again on each resubscription.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Action;

import okhttp3.Interceptor;

final class InterceptAction implements Action {
    private final HandshakeClient owner;
    private final Interceptor.Chain chain;

    public InterceptAction(HandshakeClient owner, Interceptor.Chain chain) {
        this.owner = owner;
        this.chain = chain;
    }

    @Override
    public final void run() {
        HandshakeClient.performHandshake(owner, chain);
    }
}
