package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Action;

final class ClearCallbackAction implements Action
{
    private final SdkVersionStore store;

    public ClearCallbackAction(final SdkVersionStore store) {
        this.store = store;
    }

    /**
     * Only clears the store's previous version; it keeps no state of its own.
     */
    public final void run() {
        this.store.clearPreviousVersion();
    }
}
