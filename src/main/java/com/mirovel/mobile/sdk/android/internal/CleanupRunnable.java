/*
 * RxJava Action that clears the ClientCredentialsStore cache when run, so the clearing can be
 * passed wherever an Action is expected.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Action;

final class CleanupRunnable implements Action {

    private final ClientCredentialsStore target;

    public CleanupRunnable(ClientCredentialsStore target) {
        this.target = target;
    }

    @Override
    public final void run() {
        this.target.clearCache();
    }
}
