/*
 * Mapping function that turns each Boolean emission into a registration check on
 * FingerprintAuthenticator3.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Function;

final class BooleanResultMapper implements Function {
    /**
     * Holds no state, so this one shared instance serves every stream.
     */
    public static final BooleanResultMapper INSTANCE = new BooleanResultMapper();

    public BooleanResultMapper() {
    }

    /**
     * Casts to Boolean and delegates to checkRegistered, not checkFingerprintAvailable.
     */
    @Override
    public final Object apply(Object obj) {
        return FingerprintAuthenticator3.checkRegistered((Boolean) obj);
    }
}
