/*
 * Action that, when run, inserts an authenticator for a user profile through
 * ProfileAuthenticatorDao.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.functions.Action;

final class ConfirmRunnable implements Action {
    private final Authenticator authenticator;
    private final ProfileAuthenticatorDao dao;
    private final UserProfile profile;

    /**
     * Captures the arguments only. The insert waits until run is invoked by the surrounding
     * stream.
     */
    public ConfirmRunnable(ProfileAuthenticatorDao profileAuthenticatorDao, Authenticator authenticator2, UserProfile userProfile) {
        this.dao = profileAuthenticatorDao;
        this.authenticator = authenticator2;
        this.profile = userProfile;
    }

    @Override
    public final void run() {
        this.dao.insertAuthenticator(this.authenticator, this.profile);
    }
}
