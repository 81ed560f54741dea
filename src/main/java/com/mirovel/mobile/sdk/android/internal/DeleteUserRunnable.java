/*
 * RxJava Action that, when run, passes the captured store and user id to
 * UserProfileStore.access$2500; nothing happens at construction.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Action;

final class DeleteUserRunnable implements Action {

    private final String userId;
    private final UserProfileStore instance;

    public DeleteUserRunnable(UserProfileStore instance, String userId) {
        this.instance = instance;
        this.userId = userId;
    }

    @Override
    public void run() {
        UserProfileStore.access$2500(instance, userId);
    }
}
