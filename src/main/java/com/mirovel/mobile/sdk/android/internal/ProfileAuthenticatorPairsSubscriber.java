package com.mirovel.mobile.sdk.android.internal;

import e.b.s;
import e.b.t;

/**
 * Passes each subscription straight to owner.getAll along with the emitter it received.
 */
final class ProfileAuthenticatorPairsSubscriber implements t {
    private final AuthenticatorDao owner;

    public ProfileAuthenticatorPairsSubscriber(final AuthenticatorDao owner) {
        this.owner = owner;
    }

    @Override
    public final void subscribe(final s s) {
        owner.getAll(s);
    }
}
