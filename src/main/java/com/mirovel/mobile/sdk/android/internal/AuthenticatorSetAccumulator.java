package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.BiConsumer;

import java.util.HashSet;

final class AuthenticatorSetAccumulator<T1, T2> implements BiConsumer {
    public static final AuthenticatorSetAccumulator INSTANCE = new AuthenticatorSetAccumulator<>();

    /**
     * Each element is cast to UserAuthenticator. HashSet.add ignores equal duplicates.
     */
    @Override
    public final void accept(Object set, Object authenticator) {
        ((HashSet) set).add((UserAuthenticator) authenticator);
    }
}
