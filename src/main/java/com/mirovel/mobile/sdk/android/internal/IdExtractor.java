package com.mirovel.mobile.sdk.android.internal;

import app.model.Identifiable;

import e.b.i0.o;

/**
 * Stateless singleton. Every input must implement Identifiable, or the cast throws.
 */
final class IdExtractor implements o{

    public static final IdExtractor INSTANCE = new IdExtractor();

    @Override
    public Object apply(Object obj) {
        return ((Identifiable)obj).getId();
    }
}
