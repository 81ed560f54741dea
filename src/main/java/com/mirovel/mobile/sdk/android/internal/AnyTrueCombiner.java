/*
 * Three-input RxJava combiner that yields true when at least one of its three Boolean inputs is
 * true.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Function3;

final class AnyTrueCombiner implements Function3 {
    public static final AnyTrueCombiner INSTANCE = new AnyTrueCombiner();

    public AnyTrueCombiner() {
    }

    @Override
    public final Object apply(Object first, Object second, Object third) {
        boolean firstValue = ((Boolean) first).booleanValue();
        boolean secondValue = ((Boolean) second).booleanValue();
        boolean thirdValue = ((Boolean) third).booleanValue();
        boolean eitherOfFirstTwo = firstValue || secondValue;
        boolean result = true;
        // Only the all-false case gives false: (false, false, true) returns true, while (false,
        // false, false) returns false. Each input is unboxed, so a null input throws.
        if (!eitherOfFirstTwo && !thirdValue) {
            result = false;
        }

        return result;
    }
}
