/*
 * Action whose run clears the wrapped SessionStore; the clearing happens only when an RxJava chain
 * invokes run.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Action;

final class CompletableRunner implements Action {
    private final SessionStore target;

    public CompletableRunner(SessionStore target) {
        this.target = target;
    }

    @Override
    public final void run() {
        target.clear();
    }
}
