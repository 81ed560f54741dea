/*
 * BiFunction that combines two stream values into a Pair, keeping order: the first argument
 * becomes getFirst.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.BiFunction;

final class PairCreator implements BiFunction {
    public static final PairCreator INSTANCE = new PairCreator();

    public PairCreator() {
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        return new Pair<>(obj, obj2);
    }
}
