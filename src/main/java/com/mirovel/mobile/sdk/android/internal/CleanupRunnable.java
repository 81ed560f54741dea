package com.mirovel.mobile.sdk.android.internal;

import e.b.i0.a_2;

/**
 * Completion action that clears the credentials cache.
 */
final class CleanupRunnable implements a_2 {

    private final ClientCredentialsStore target;

    public CleanupRunnable(ClientCredentialsStore target) {
        this.target = target;
    }

    @Override
    public final void run() {
        this.target.clearCache();
    }
}
