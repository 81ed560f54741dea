/*
 * Action that, when run, calls markPreferred on ProfileAuthenticatorDao for the stored
 * authenticator and profile.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.functions.Action;

final class DeregisterRunnable implements Action {
    private final Authenticator authenticator;
    private final ProfileAuthenticatorDao dao;
    private final UserProfile profile;

    public DeregisterRunnable(ProfileAuthenticatorDao profileAuthenticatorDao, Authenticator authenticator2, UserProfile userProfile) {
        this.dao = profileAuthenticatorDao;
        this.authenticator = authenticator2;
        this.profile = userProfile;
    }

    @Override
    public final void run() {
        // Runs on whatever thread executes the action, once per invocation of run.
        this.dao.markPreferred(this.authenticator, this.profile);
    }
}
