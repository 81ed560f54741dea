/*
 * Turns each MirovelCustomIdentityProvider into a Single driven by an IdentityProviderValidator,
 * which also holds the ApiIdentityProvider.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.MirovelCustomIdentityProvider;

import io.reactivex.functions.Function;
import io.reactivex.Single;

final class SessionMapper implements Function {

    private final ApiIdentityProvider sessionSource;

    public SessionMapper(final ApiIdentityProvider sessionSource) {
        this.sessionSource = sessionSource;
    }

    @Override
    public final Object apply(final Object input) {
        final MirovelCustomIdentityProvider identityProvider = (MirovelCustomIdentityProvider) input;
        final IdentityProviderValidator validator = new IdentityProviderValidator(identityProvider, sessionSource);
        // Single.create runs the validator on each subscription, so no validation happens until
        // the returned Single is subscribed.
        return Single.create(validator);
    }
}
