/*
 * Wraps one profile's row deletion as an RxJava Action, so the DAO call happens only when run() is
 * invoked, on whatever scheduler executes it.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.functions.Action;

final class CacheEvictionTask implements Action {
    private final ProfileAuthenticatorDao dao;
    private final UserProfile profile;

    public CacheEvictionTask(ProfileAuthenticatorDao dao, UserProfile profile) {
        this.dao = dao;
        this.profile = profile;
    }

    public final void run() {
        this.dao.deleteProfileRows(this.profile);
    }
}
