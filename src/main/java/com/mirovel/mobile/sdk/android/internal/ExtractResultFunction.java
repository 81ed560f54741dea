/*
 * Stateless RxJava mapper, shared via INSTANCE, that casts each item to DataResponse and emits its
 * getData(); any other item type throws ClassCastException.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Function;

final class ExtractResultFunction implements Function {
    public static final ExtractResultFunction INSTANCE = new ExtractResultFunction();

    public ExtractResultFunction() {
    }

    @Override
    public final Object apply(Object obj) {
        return ((DataResponse) obj).getData();
    }
}
