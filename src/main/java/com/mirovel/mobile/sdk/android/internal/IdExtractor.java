package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.MirovelAuthenticator;

import io.reactivex.functions.Function;

/**
 * Stateless singleton. Every input must implement MirovelAuthenticator, or the cast throws.
 */
final class IdExtractor implements Function{

    public static final IdExtractor INSTANCE = new IdExtractor();

    @Override
    public Object apply(Object obj) {
        return ((MirovelAuthenticator)obj).getId();
    }
}
