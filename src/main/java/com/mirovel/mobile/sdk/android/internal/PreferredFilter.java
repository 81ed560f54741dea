/*
 * Keeps only UserAuthenticator items whose isPreferred is true, and any other input type fails the
 * cast.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Predicate;

final class PreferredFilter implements Predicate {

    public static final PreferredFilter INSTANCE = new PreferredFilter();

    @Override
    public boolean test(Object obj) {
        return ((UserAuthenticator) obj).isPreferred();
    }
}
