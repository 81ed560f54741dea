/*
 * Success-side Rx consumer that captures a registration context at construction: the owner,
 * request, user profile, scopes, listener and callback. For each item it casts the item to
 * TransactionResponse and passes it with that context to the static
 * RegistrationProfileCallback.onRegistrationResult.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import app.callback.listener.DetailedResultListener;

import io.reactivex.functions.Consumer;

final class PinResultConsumer implements Consumer {

    private final RegistrationProfileCallback owner;

    private final ApiIdentityProvider request;

    private final UserProfile session;

    private final String[] scopes;

    private final DetailedResultListener callback;

    private final RequestExecutor.Callback2 listener;

    public PinResultConsumer(RegistrationProfileCallback owner, ApiIdentityProvider request, UserProfile session, String[] scopes,
                             DetailedResultListener callback, RequestExecutor.Callback2 listener) {
        this.owner = owner;
        this.request = request;
        this.session = session;
        this.scopes = scopes;
        this.callback = callback;
        this.listener = listener;
    }

    @Override
    public final void accept(Object obj) {
        // Argument order must match onRegistrationResult: the owner comes first, the five captured
        // values next, and the response last.
        RegistrationProfileCallback.onRegistrationResult(owner, this.request, this.session, this.scopes, this.callback, this.listener,
                (TransactionResponse)obj);
    }
}
