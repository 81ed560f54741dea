/*
 * Action that, when run, removes the authenticator's rows for a user profile through
 * ProfileAuthenticatorDao.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.functions.Action;

final class RegisterRunnable implements Action {
    private final Authenticator authenticator;
    private final ProfileAuthenticatorDao dao;
    private final UserProfile profile;

    public RegisterRunnable(ProfileAuthenticatorDao profileAuthenticatorDao, Authenticator authenticator2, UserProfile userProfile) {
        this.dao = profileAuthenticatorDao;
        this.authenticator = authenticator2;
        this.profile = userProfile;
    }

    @Override
    public final void run() {
        // The deletion waits until the action runs, and the captured authenticator and profile are
        // passed unchanged.
        this.dao.deleteAuthenticatorRows(this.authenticator, this.profile);
    }
}
