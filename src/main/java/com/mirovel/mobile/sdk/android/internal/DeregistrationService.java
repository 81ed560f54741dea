/*
 * Removes an authenticator on the server: it loads the stored client credentials, turns them into
 * an authorization header, then calls finishDeregistration with that header, the authenticator's
 * id and the current profile. The helper functions read the package-private client, sessionManager
 * and errorMapper fields directly.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.internal.retrofit.CustomAuthenticatorClient;

import io.reactivex.Completable;

public final class DeregistrationService {

    final CustomAuthenticatorClient client;
    final SessionStore sessionManager;
    private final BasicAuthHeaderBuilder authenticatorRepository;
    private final SessionManager storage;
    final OAuthErrorMapper errorMapper;
    private final EmptyValue eventPublisher;

    public DeregistrationService(CustomAuthenticatorClient client, SessionStore sessionManager, BasicAuthHeaderBuilder authenticatorRepository, SessionManager storage, OAuthErrorMapper errorMapper, EmptyValue eventPublisher) {
        this.client = client;
        this.sessionManager = sessionManager;
        this.authenticatorRepository = authenticatorRepository;
        this.storage = storage;
        this.errorMapper = errorMapper;
        this.eventPublisher = eventPublisher;
    }

    public final Completable deregisterAuthenticator(Authenticator authenticator) {
        // An error from loading, mapping or the network call is replaced by its mapped form in the
        // final resume step.
        return storage.loadSession()
                .map(new AuthenticatorResponseFunction(authenticatorRepository))
                .flatMapCompletable(new FinishDeregistrationFunction(this, authenticator))
                .onErrorResumeNext(new DeregistrationErrorFunction(this));
    }
}
