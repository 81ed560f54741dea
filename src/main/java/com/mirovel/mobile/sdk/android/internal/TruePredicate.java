/*
 * A Predicate that passes only Boolean true. A null value throws NullPointerException on unboxing,
 * and a non-Boolean value throws ClassCastException.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Predicate;

final class TruePredicate<T> implements Predicate {
    public static final TruePredicate INSTANCE = new TruePredicate<>();

    @Override
    public final boolean test(Object value) { return ((Boolean) value).booleanValue(); }
}
