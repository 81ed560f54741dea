/*
 * Callable that loads the profile for the captured key from the store only when call runs, so the
 * lookup is deferred.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.util.concurrent.Callable;

final class KeyCallable implements Callable {

    private final String key;
    private final UserProfileStore store;

    public KeyCallable(UserProfileStore instance, String eventKey) {
        this.key = eventKey;
        this.store = instance;
    }

    @Override
    public Object call() throws Exception {
        return store.loadProfile(key);
    }
}
