/*
 * Stateless BiFunction that puts its two inputs into a Pair in the order received; the shared
 * INSTANCE can be used wherever an RxJava BiFunction is expected.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.BiFunction;

final class PairFunction implements BiFunction {

    public static final PairFunction INSTANCE = new PairFunction();

    public PairFunction() {
    }

    @Override
    public final Object apply(Object t1, Object t2) {
        return new Pair<>(t1, t2);
    }
}
