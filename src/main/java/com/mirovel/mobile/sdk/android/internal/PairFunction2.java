/*
 * A stateless BiFunction that combines two stream values into a Pair, first then second. The
 * shared INSTANCE can be reused.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.BiFunction;

final class PairFunction2 implements BiFunction {
    public static final PairFunction2 INSTANCE = new PairFunction2();

    public PairFunction2() {
        super();
    }

    @Override
    public final Object apply(Object first, Object second) { return new Pair<>(first, second); }
}
