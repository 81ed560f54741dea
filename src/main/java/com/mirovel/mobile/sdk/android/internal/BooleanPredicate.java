/*
 * A stateless filter that passes only Boolean true; a null input throws on unboxing.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Predicate;

final class BooleanPredicate implements Predicate {
    public static final BooleanPredicate INSTANCE = new BooleanPredicate();

    @Override
    public final boolean test(Object obj) {
        return (Boolean) obj;
    }
}
