/*
 * Action that clears the given ServerKeyStorage each time it runs; nothing happens until run is
 * called.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Action;

final class CallbackAction2 implements Action {
    private final ServerKeyStorage callback;

    public CallbackAction2(final ServerKeyStorage callback) {
        this.callback = callback;
    }

    public final void run() {
        callback.clear();
    }
}
