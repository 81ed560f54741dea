/*
 * Observable source that, on subscribe, passes its AuthenticatorDao owner and the emitter to
 * AuthenticatorDao.access$2500; any emission can only come from that call.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

final class ProfileAuthenticatorPairsSubscriber implements ObservableOnSubscribe {
    private final AuthenticatorDao owner;

    public ProfileAuthenticatorPairsSubscriber(final AuthenticatorDao owner) {
        this.owner = owner;
    }

    @Override
    public final void subscribe(final ObservableEmitter s) {
        AuthenticatorDao.access$2500(owner, s);
    }
}
