package com.mirovel.mobile.sdk.android.internal;

import e.b.i0.a_2;

/**
 * Deregisters the authenticator for the fixed user id when run, not when created.
 */
final class DeleteUserRunnable implements a_2 {

    private final String userId;
    private final UserProfileStore instance;

    public DeleteUserRunnable(UserProfileStore instance, String userId) {
        this.instance = instance;
        this.userId = userId;
    }

    @Override
    public void run() {
        instance.deregisterAuthenticator(userId);
    }
}
