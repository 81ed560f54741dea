/*
 * Callable that defers the push-enrollment lookup for one profile id until call() runs, so the
 * lookup happens on whichever thread invokes it.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.util.concurrent.Callable;

final class LoadStringCallable implements Callable {
    private final UserProfileStore store;
    private final String profileId;

    public LoadStringCallable(UserProfileStore store, String profileId) {
        this.store = store;
        this.profileId = profileId;
    }

    @Override
    public final Object call() throws Exception {
        return this.store.isProfileEnrolledForPush(this.profileId);
    }

}
