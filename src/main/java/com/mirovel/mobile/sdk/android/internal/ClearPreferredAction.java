/*
 * Action that, when run, calls AuthenticatorDao.access$2600 with the owner it was built with, so
 * that call waits until the Action runs.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Action;

final class ClearPreferredAction implements Action {
    private final AuthenticatorDao owner;

    public ClearPreferredAction(final AuthenticatorDao owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        AuthenticatorDao.access$2600(owner);
    }
}
