/*
 * Callable that asks the captured store, only when call runs, whether any profile is enrolled for
 * push, and returns that result.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.util.concurrent.Callable;

final class TaskCallable2 implements Callable {

    private final UserProfileStore store;

    public TaskCallable2(UserProfileStore instance) {
        this.store = instance;
    }

    @Override
    public Object call() throws Exception {
        return store.isAnyProfileEnrolledForPush();
    }
}
