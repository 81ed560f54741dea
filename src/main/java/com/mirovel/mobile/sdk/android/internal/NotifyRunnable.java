/*
 * Action that, when run, deletes the rows for a given Pair through ProfileAuthenticatorDao.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Action;

final class NotifyRunnable implements Action {
    private final ProfileAuthenticatorDao dao;
    private final Pair pair;

    public NotifyRunnable(ProfileAuthenticatorDao profileAuthenticatorDao, Pair pair2) {
        this.dao = profileAuthenticatorDao;
        this.pair = pair2;
    }

    @Override
    public final void run() {
        this.dao.deletePairRows(this.pair);
    }
}
