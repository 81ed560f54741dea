package com.mirovel.mobile.sdk.android.internal;

import e.b.i0.a_2;

/**
 * When run, this action clears the password held by the UserProfileHolder.
 */
final class CompleterAction implements a_2 {
    private final UserProfileHolder target;

    public CompleterAction(UserProfileHolder target) {
        this.target = target;
    }

    @Override
    public final void run() {
        target.clearPassword();
    }
}
