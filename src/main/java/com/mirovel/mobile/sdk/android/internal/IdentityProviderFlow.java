package com.mirovel.mobile.sdk.android.internal;

import android.annotation.SuppressLint;

import app.callback.ConfirmCallback;
import app.client.mobile.android.sdk.model.profile.UserProfile;

import e.b.b_2;
import e.b.f0.b.a_2;
import e.b.f_2;
import e.b.k;

/**
 * Logs the current profile out. It clears the session, revokes tokens, runs both recovery steps
 * and finally resets the stored profile.
 */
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

    static f_2 revokeTokens(final IdentityProviderFlow flow, final LogoutRequest request,
                            final UserProfile userProfile, final ClientSession session) {
        return flow.flowFactory.revokeTokens(session, request, userProfile.getProfileId());
    }

    static b_2 logoutProfile(final IdentityProviderFlow flow, final UserProfile userProfile) {
        // Built as soon as logoutProfile is called, so it holds the session that was current then,
        // not the one left after clearing.
        final LogoutRequest request = new LogoutRequest(flow.config.getCurrentSession());
        final SessionStore sessionStore = flow.config;
        // The order of steps matters. Revocation needs the session returned by
        // scheduler.loadSession(), and the two recovery steps follow it, registrationStore before
        // logger.
        final b_2 completable = b_2.r(new SessionClearAction(sessionStore)).w()
                .f(flow.scheduler.loadSession())
                .r(new TokenRevocationFunction(flow, request, userProfile))
                .j(flow.registrationStore.recoverFor(userProfile))
                .j(flow.logger.recover());
        final UserProfileHolder profileHolder = flow.tokenStore;
        // The profile holder is reset through ProfileResetAction on the chain built above.
        return completable.m(new ProfileResetAction(profileHolder));
    }

    /**
     * The subscription is not kept, which is why CheckResult is suppressed. The outcome reaches
     * the caller only through the callback.
     */
    @SuppressLint({"CheckResult"})
    public final void start(final ConfirmCallback callback) {
        k.j(new GetSessionCallable(config))
                .h(new RegistrationErrorFunction(this))
                .v(a_2.a())
                .C(new SuccessAction(callback), new ErrorForwarder2(this, callback));
    }

    /**
     * Same lookup and logout chain as start, but returned for the caller to subscribe. No callback
     * or thread is chosen here.
     */
    public final b_2 createFlow() {
        return k.j(new GetSessionCallable(config))
                .h(new RegistrationErrorFunction(this))
                .w();
    }

}
