/*
 * Rx predicate that casts each item to MirovelCustomIdentityProvider and leaves the match to
 * CustomIdentityRegistrationHandler.isSameUser, comparing it with the provider given at
 * construction.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.MirovelCustomIdentityProvider;

import io.reactivex.functions.Predicate;

/**
 * Passes the app's custom identity provider whose id is the one registration was asked for.
 */
final class RegistrationFilter implements Predicate {

    private final ApiIdentityProvider identityProvider;

    RegistrationFilter(final ApiIdentityProvider identityProvider) {
        this.identityProvider = identityProvider;
    }

    @Override
    public final boolean test(final Object registrationAction) throws Exception {
        // An item of another type throws ClassCastException, which the stream receives as an
        // error.
        return CustomIdentityRegistrationHandler.isSameUser(this.identityProvider, (MirovelCustomIdentityProvider) registrationAction);
    }
}
