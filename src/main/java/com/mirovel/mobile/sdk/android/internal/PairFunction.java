package com.mirovel.mobile.sdk.android.internal;

import e.b.i0.c_2;

/**
 * Stateless, so the shared INSTANCE can be reused everywhere.
 */
final class PairFunction implements c_2 {

    public static final PairFunction INSTANCE = new PairFunction();

    public PairFunction() {
    }

    @Override
    public final Object apply(Object t1, Object t2) {
        // The first argument becomes the first element of the pair.
        return new Pair<>(t1, t2);
    }
}
