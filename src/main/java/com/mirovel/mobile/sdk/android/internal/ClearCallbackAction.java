package com.mirovel.mobile.sdk.android.internal;

import e.b.i0.a_2;

final class ClearCallbackAction implements a_2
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
