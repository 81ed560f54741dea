package com.mirovel.mobile.sdk.android.internal;

import app.model.Identifiable;

import io.reactivex.functions.Function;

/**
 * Stateless singleton. Every input must implement Identifiable, or the cast throws.
 */
final class IdExtractor implements Function{

    public static final IdExtractor INSTANCE = new IdExtractor();

    @Override
    public Object apply(Object obj) {
        return ((Identifiable)obj).getId();
    }
}
