/*
 * RxJava Action holding a store and a key; nothing happens at construction, and only run() hands
 * both to UserProfileStore.access$2800, so the work waits until the stream invokes it.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Action;

final class DeleteEntryAction implements Action {
    private final String key;
    private final boolean enabled;
    private final UserProfileStore storage;

    public DeleteEntryAction(UserProfileStore userProfileStore, String str) {
        this.storage = userProfileStore;
        this.key = str;
        this.enabled = true;
    }

    @Override
    public final void run() {
        UserProfileStore.access$2800(this.storage, this.key);
    }
}
