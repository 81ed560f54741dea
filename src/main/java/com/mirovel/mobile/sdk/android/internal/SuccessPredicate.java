package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Predicate;

/**
 * Stateless filter that lets through only Boolean true; a null or non-Boolean value throws on the
 * unboxing or the cast.
 */
final class SuccessPredicate<T> implements Predicate {
    public static final SuccessPredicate INSTANCE = new SuccessPredicate();

    SuccessPredicate() {
    }

    @Override
    public final boolean test(Object isValid) {
        return (Boolean) isValid;
    }
}
