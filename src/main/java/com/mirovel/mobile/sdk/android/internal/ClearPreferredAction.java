package com.mirovel.mobile.sdk.android.internal;

import e.b.i0.a_2;

/**
 * Deferred action that calls owner.disableAll and holds no other state.
 */
final class ClearPreferredAction implements a_2 {
    private final AuthenticatorDao owner;

    public ClearPreferredAction(final AuthenticatorDao owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.disableAll();
    }
}
