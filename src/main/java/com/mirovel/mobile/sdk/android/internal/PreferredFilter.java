package com.mirovel.mobile.sdk.android.internal;

import e.b.i0.p;

/**
 * Stateless singleton. Inputs must be UserAuthenticator, or the cast throws.
 */
final class PreferredFilter implements p {

    public static final PreferredFilter INSTANCE = new PreferredFilter();

    @Override
    public boolean test(Object obj) {
        return ((UserAuthenticator) obj).isPreferred();
    }
}
