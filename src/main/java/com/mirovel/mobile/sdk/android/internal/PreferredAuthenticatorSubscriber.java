/*
 * Maybe source that, on subscribe, hands its AuthenticatorDao owner, the stored authenticator id
 * and the emitter to AuthenticatorDao.access$2200; any emission can only come from that call.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.MaybeEmitter;
import io.reactivex.MaybeOnSubscribe;

final class PreferredAuthenticatorSubscriber implements MaybeOnSubscribe {
    private final AuthenticatorDao owner;
    private final String authenticatorId;

    public PreferredAuthenticatorSubscriber(final AuthenticatorDao owner, final String authenticatorId) {

        this.owner = owner;
        this.authenticatorId = authenticatorId;
    }

    @Override
    public final void subscribe(final MaybeEmitter l) {

        AuthenticatorDao.access$2200(owner, authenticatorId, l);
    }
}
