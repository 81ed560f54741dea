/*
 * Wraps UserProfileStore.hasPgpKeys for one name in a Callable, so the lookup runs only when
 * call() is invoked.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.util.concurrent.Callable;

final class DelegatingCallable implements Callable {
    private final UserProfileStore target;
    private final String name;

    public DelegatingCallable(UserProfileStore target, String name) {
        this.target = target;
        this.name = name;
    }

    public final Object call() throws Exception {
        return this.target.hasPgpKeys(this.name);
    }
}
