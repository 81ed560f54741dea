/*
 * Mapping function that passes a Boolean emission to
 * FingerprintAuthenticator3.checkFingerprintAvailable.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Function;

final class BooleanMapper3 implements Function {
    public static final BooleanMapper3 INSTANCE = new BooleanMapper3();

    public BooleanMapper3() {
    }

    @Override
    public final Object apply(Object obj) {
        // A non-Boolean input throws ClassCastException.
        return FingerprintAuthenticator3.checkFingerprintAvailable((Boolean) obj);
    }
}
