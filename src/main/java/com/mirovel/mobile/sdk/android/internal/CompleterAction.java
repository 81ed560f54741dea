/*
 * Action whose run calls clearPassword on the wrapped UserProfileHolder, so the wipe waits until
 * an RxJava chain invokes it.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Action;

final class CompleterAction implements Action {
    private final UserProfileHolder target;

    public CompleterAction(UserProfileHolder target) {
        this.target = target;
    }

    @Override
    public final void run() {
        target.clearPassword();
    }
}
