/*
 * Single source that, at subscription, checks the registration action supplied by the custom
 * provider against the provider description from the API, then emits the action or an error.
 */
package com.mirovel.mobile.sdk.android.internal;

import app.callback.listener.DetailedResultListener;
import app.callback.listener.ResultListener;
import com.mirovel.mobile.sdk.android.model.MirovelCustomIdentityProvider;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

/**
 * Emits the registration action of the app's custom identity provider. A two-step provider needs a
 * two-step action and a one-step provider a one-step action, or registration fails with 10020.
 */
final class IdentityProviderValidator implements SingleOnSubscribe<ResultListener> {

    private final MirovelCustomIdentityProvider identityProvider;
    private final ApiIdentityProvider apiIdentityProvider;

    IdentityProviderValidator(final MirovelCustomIdentityProvider identityProvider, final ApiIdentityProvider apiIdentityProvider) {
        this.identityProvider = identityProvider;
        this.apiIdentityProvider = apiIdentityProvider;
    }

    @Override
    public final void subscribe(final SingleEmitter<ResultListener> emitter) {
        // getRegistrationAction is called anew for every subscriber, so each one sees the
        // provider's current action.
        final ResultListener action = this.identityProvider.getRegistrationAction();
        // The != compares two booleans, so a two-step provider with a plain ResultListener fails,
        // and so does a one-step provider with a DetailedResultListener. A null action is not an
        // instance of DetailedResultListener, so it fails a two-step provider.
        if (this.apiIdentityProvider.isTwoStep() != action instanceof DetailedResultListener) {
            // The return keeps onSuccess from running after onError.
            emitter.onError(InvalidIdentityProviderError.create(new IllegalArgumentException("The registration action does not match the steps of " + this.apiIdentityProvider.getId())));
            return;
        }
        emitter.onSuccess(action);
    }
}
