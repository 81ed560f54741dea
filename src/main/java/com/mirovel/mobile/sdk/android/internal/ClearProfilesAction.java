/*
 * Action that holds an AuthenticatorDao and a list and, when run, passes both unchanged to
 * AuthenticatorDao.access$2300, so the work waits until the Action runs.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Action;

import java.util.List;

final class ClearProfilesAction implements Action {
    private final AuthenticatorDao owner;
    private final List profiles;

    public ClearProfilesAction(final AuthenticatorDao owner, final List profiles) {
        this.owner = owner;
        this.profiles = profiles;
    }

    @Override
    public final void run() {
        AuthenticatorDao.access$2300(owner, profiles);
    }
}
