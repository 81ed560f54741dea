/*
 * Rx predicate that lets a value through only when it is Boolean true.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Predicate;

final class BooleanValueFilter<T> implements Predicate<T> {

    public static final BooleanValueFilter<Object> INSTANCE = new BooleanValueFilter<>();

    @Override
    public boolean test(T value) {
        // The cast is unchecked: a non-Boolean value throws ClassCastException, and null throws
        // NullPointerException on unboxing.
        return (Boolean) value;
    }
}
