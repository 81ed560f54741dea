/*
 * Stateless RxJava Function that casts each value to UserAuthenticator and returns its
 * getAuthenticator result; INSTANCE can be shared freely.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Function;

final class ValueExtractor2 implements Function {
    public static final ValueExtractor2 INSTANCE = new ValueExtractor2();

    public ValueExtractor2() {
    }

    @Override
    public final Object apply(Object userAuthenticator) {
        return ((UserAuthenticator) userAuthenticator).getAuthenticator();
    }
}
