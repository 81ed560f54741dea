package com.mirovel.mobile.sdk.android.internal;

import e.b.i0.a_2;

/**
 * When run, this action clears the held SessionStore. It keeps no other state.
 */
final class CompletableRunner implements a_2 {
    private final SessionStore target;

    public CompletableRunner(SessionStore target) {
        this.target = target;
    }

    @Override
    public final void run() {
        target.clear();
    }
}
