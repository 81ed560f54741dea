package com.mirovel.mobile.sdk.android.internal;

import c.c.a.a.a.d.g.e_2;

import io.reactivex.functions.Action;

/**
 * Calls onUserProfileUpdated with the owner and profile captured at construction. Each run repeats
 * the call with the same values.
 */
final class ResponseRunnable implements Action {
    private final ProfileAuthenticatorDao owner;
    private final e_2 response;

    public ResponseRunnable(ProfileAuthenticatorDao profileAuthenticatorDao, e_2 userProfile) {
        this.owner = profileAuthenticatorDao;
        this.response = userProfile;
    }

    @Override
    public final void run() {
        ProfileAuthenticatorDao.onUserProfileUpdated(this.owner, this.response);
    }
}
