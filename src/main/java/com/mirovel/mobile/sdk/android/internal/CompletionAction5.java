/*
 * Wraps ProfileAuthenticatorDao.deleteAllRows as an RxJava Action; each run calls it again on the
 * captured DAO.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Action;

final class CompletionAction5 implements Action {
    private final ProfileAuthenticatorDao owner;

    public CompletionAction5(ProfileAuthenticatorDao profileAuthenticatorDao) {
        this.owner = profileAuthenticatorDao;
    }

    @Override
    public final void run() {
        this.owner.deleteAllRows();
    }
}
