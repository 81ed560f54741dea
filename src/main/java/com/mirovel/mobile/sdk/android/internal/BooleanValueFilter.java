package com.mirovel.mobile.sdk.android.internal;

import e.b.i0.p;

final class BooleanValueFilter<T> implements p<T> {

    public static final BooleanValueFilter<Object> INSTANCE = new BooleanValueFilter<>();

    @Override
    public boolean test(T value) {
        // A non-Boolean value throws ClassCastException, and null throws on unboxing.
        return (Boolean) value;
    }
}
