package com.mirovel.mobile.sdk.android.internal;

import e.b.i0.a_2;

final class NotifyRunnable implements a_2 {
    private final ProfileAuthenticatorDao dao;
    private final Pair pair;

    public NotifyRunnable(ProfileAuthenticatorDao profileAuthenticatorDao, Pair pair2) {
        this.dao = profileAuthenticatorDao;
        this.pair = pair2;
    }

    /**
     * Deletes the stored pair through the DAO only when run executes.
     */
    @Override
    public final void run() {
        ProfileAuthenticatorDao.deletePair(this.dao, this.pair);
    }
}
