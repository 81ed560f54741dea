/*
 * Captures the arguments of a registration request. When the finish response arrives as an RxJava
 * Consumer value, RegistrationSessionCallback.onRegistrationResult receives them together with the
 * response.
 */
package com.mirovel.mobile.sdk.android.internal;

import app.callback.listener.ResultListener;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.functions.Consumer;

/**
 * Hands the finish response, with the captured request, to
 * RegistrationSessionCallback.onRegistrationResult.
 */
final class AuthorizationRequestAction implements Consumer {

    /**
     * All fields are final and set once, so one instance serves one request.
     */
    private final RegistrationSessionCallback owner;
    private final RequestExecutor.Callback2 callback;
    private final ApiIdentityProvider identityProvider;
    private final UserProfile userProfile;
    private final String[] scopes;
    private final String transactionId;
    private final ResultListener resultListener;

    AuthorizationRequestAction(final RegistrationSessionCallback owner, final RequestExecutor.Callback2 callback,
                               final ApiIdentityProvider identityProvider, final UserProfile userProfile, final String[] scopes,
                               final String transactionId, final ResultListener resultListener) {
        this.owner = owner;
        this.callback = callback;
        this.identityProvider = identityProvider;
        this.userProfile = userProfile;
        this.scopes = scopes;
        this.transactionId = transactionId;
        this.resultListener = resultListener;
    }

    @Override
    public final void accept(final Object response) {
        // The raw Consumer hands over an Object; the cast requires a TokenResponse2, and any other
        // type throws ClassCastException.
        RegistrationSessionCallback.onRegistrationResult(this.owner, this.callback, this.identityProvider, this.userProfile,
                this.scopes, this.transactionId, this.resultListener, (TokenResponse2) response);
    }
}
