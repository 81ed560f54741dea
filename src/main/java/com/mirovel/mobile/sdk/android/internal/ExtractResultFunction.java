package com.mirovel.mobile.sdk.android.internal;

import e.b.i0.o;

/**
 * The input must be a DataResponse. Anything else throws ClassCastException, and null throws
 * NullPointerException.
 */
final class ExtractResultFunction implements o {
    public static final ExtractResultFunction INSTANCE = new ExtractResultFunction();

    public ExtractResultFunction() {
    }

    @Override
    public final Object apply(Object obj) {
        return ((DataResponse) obj).getData();
    }
}
