package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Action;

final class ClearCallbackAction implements Action
{
    private final SdkVersionStore store;

    public ClearCallbackAction(final SdkVersionStore store) {
        this.store = store;
    }

    /**
     * Records the current version once the migration steps have run, so the next start skips them; it keeps no
     * state of its own.
     */
    public final void run() {
        this.store.savePreviousVersion();
    }
}
