/*
 * A stateless Function that casts each value to OAuthClientCredentials and returns its client ID.
 * The shared INSTANCE can be reused.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Function;

final class ValueExtractor implements Function {
    public static final ValueExtractor INSTANCE = new ValueExtractor();

    public ValueExtractor() {
        super();
    }

    @Override
    public final Object apply(Object value) { return ((OAuthClientCredentials) value).getClientId(); }
}
