/*
 * Wraps ProfileAuthenticatorDao.resetPreferred as an RxJava Action bound to one UserProfile,
 * captured at construction, so every run passes that same profile to the captured DAO.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.functions.Action;

final class ResponseRunnable implements Action {
    private final ProfileAuthenticatorDao owner;
    private final UserProfile response;

    public ResponseRunnable(ProfileAuthenticatorDao profileAuthenticatorDao, UserProfile userProfile) {
        this.owner = profileAuthenticatorDao;
        this.response = userProfile;
    }

    @Override
    public final void run() {
        this.owner.resetPreferred(this.response);
    }
}
