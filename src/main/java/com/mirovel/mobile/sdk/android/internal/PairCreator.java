package com.mirovel.mobile.sdk.android.internal;

import e.b.i0.c_2;

final class PairCreator implements c_2 {
    public static final PairCreator INSTANCE = new PairCreator();

    public PairCreator() {
    }

    /**
     * The first argument becomes the pair's first element and the second its second.
     */
    @Override
    public final Object apply(Object obj, Object obj2) {
        return new Pair<>(obj, obj2);
    }
}
