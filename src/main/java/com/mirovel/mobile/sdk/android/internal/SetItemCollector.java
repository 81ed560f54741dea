/*
 * Accumulator for RxJava collectInto that adds each emitted UserAuthenticator to the HashSet being
 * built. The shared INSTANCE holds no state.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.BiConsumer;

import java.util.HashSet;

final class SetItemCollector<T1, T2> implements BiConsumer {
    public static final SetItemCollector INSTANCE = new SetItemCollector<>();

    @Override
    public final void accept(Object set, Object item) {
        HashSet items = (HashSet) set;
        UserAuthenticator authenticator = (UserAuthenticator) item;
        // HashSet.add ignores an element equal to one already present, so repeated authenticators
        // appear once.
        items.add(authenticator);
    }
}
