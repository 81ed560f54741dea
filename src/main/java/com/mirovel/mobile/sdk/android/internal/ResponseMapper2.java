/*
 * A stateless Function that casts each value to ClientConfig and converts it with
 * ClientConfigProvider.toCachedResult. The shared INSTANCE can be reused.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Function;

final class ResponseMapper2 implements Function {
    public static final ResponseMapper2 INSTANCE = new ResponseMapper2();

    public ResponseMapper2() {
        super();
    }

    @Override
    public final Object apply(Object value) { return ClientConfigProvider.toCachedResult((ClientConfig) value); }
}
