/*
 * Stateless zip combiner that pairs two emitted values into a Pair, keeping the first source
 * first.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.BiFunction;

final class PairCombiner implements BiFunction {

    public static final PairCombiner INSTANCE = new PairCombiner();

    public PairCombiner() {}

    @Override
    public final Object apply(Object t1, Object t2) {
        return new Pair<>(t1, t2);
    }
}
