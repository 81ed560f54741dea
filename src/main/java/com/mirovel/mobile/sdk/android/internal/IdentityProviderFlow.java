/*
 * Drives the profile logout flow. start and createFlow read the session through GetSessionCallable
 * and, if one exists, hand it to RegistrationErrorFunction. start reports the outcome to a
 * ConfirmCallback on the Android main thread, while createFlow returns a Completable that swallows
 * errors. logoutProfile chains a session-store action, a session load and a credentials step, then
 * applies the recovery and error transformers and resets the profile holder when the chain ends.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.annotation.SuppressLint;

import app.callback.ConfirmCallback;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.CompletableSource;
import io.reactivex.Maybe;

public final class IdentityProviderFlow {
    final SessionStore config;
    final SessionManager scheduler;
    final OAuthTokenManager flowFactory;
    private final LogoutErrorConverter errorHandler;

    final UserProfileHolder tokenStore;

    final ErrorRecoveryHandler registrationStore;

    final ErrorRecovery logger;

    public IdentityProviderFlow(final SessionStore config, final SessionManager scheduler,
                          final OAuthTokenManager flowFactory, final LogoutErrorConverter errorHandler,
                          final UserProfileHolder tokenStore,
                          final ErrorRecoveryHandler registrationStore,
                          final ErrorRecovery logger) {
        this.config = config;
        this.scheduler = scheduler;
        this.flowFactory = flowFactory;
        this.errorHandler = errorHandler;

        this.tokenStore = tokenStore;

        this.registrationStore = registrationStore;
        this.logger = logger;
    }

    /**
     * Passes the client credentials, the encoded profile and the profile's id to
     * OAuthTokenManager.refreshAccessToken and returns its Completable unchanged.
     */
    static CompletableSource revokeTokens(final IdentityProviderFlow flow, final Utf8Bytes request,
                            final UserProfile userProfile, final OAuthClientCredentials session) {
        return flow.flowFactory.refreshAccessToken(session, request, userProfile.getProfileId());
    }

    static Completable logoutProfile(final IdentityProviderFlow flow, final UserProfile userProfile) {
        final Utf8Bytes request = new Utf8Bytes(flow.config.getProfile());
        final SessionStore sessionStore = flow.config;
        // Because of onErrorComplete, a failure of the CompletableRunner action never stops the
        // session load and credentials step that follow.
        final Completable completable = Completable.fromAction(new CompletableRunner(sessionStore)).onErrorComplete()
                .andThen(flow.scheduler.loadSession())
                .flatMapCompletable(new ClientCredentialsMapper(flow, request, userProfile))
                .compose(flow.registrationStore.completableRecovery(userProfile))
                .compose(flow.logger.completableErrorTransformer());
        final UserProfileHolder profileHolder = flow.tokenStore;
        // The profile holder is reset through CompleterAction on the chain built above.
        return completable.doFinally(new CompleterAction(profileHolder));
    }

    /**
     * The lint suppression covers the Disposable returned by subscribe, which is not kept here.
     */
    @SuppressLint({"CheckResult"})
    public final void start(final ConfirmCallback callback) {
        // If the callable returns null, the Maybe completes empty and flatMapCompletable never
        // calls RegistrationErrorFunction; the chain completes and SuccessAction runs.
        Maybe.fromCallable(new GetSessionCallable(config))
                .flatMapCompletable(new RegistrationErrorFunction(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessAction(callback), new ErrorForwarder2(this, callback));
    }

    public final Completable createFlow() {
        return Maybe.fromCallable(new GetSessionCallable(config))
                .flatMapCompletable(new RegistrationErrorFunction(this))
                .onErrorComplete();
    }

}
