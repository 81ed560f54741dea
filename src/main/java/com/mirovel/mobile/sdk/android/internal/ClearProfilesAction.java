package com.mirovel.mobile.sdk.android.internal;

import e.b.i0.a_2;

import java.util.List;

/**
 * Deferred action that inserts the list captured at construction through owner.insertAll.
 */
final class ClearProfilesAction implements a_2 {
    private final AuthenticatorDao owner;
    private final List profiles;

    public ClearProfilesAction(final AuthenticatorDao owner, final List profiles) {
        this.owner = owner;
        this.profiles = profiles;
    }

    @Override
    public final void run() {
        owner.insertAll(profiles);
    }
}
