package com.mirovel.mobile.sdk.android.internal;

import com.sdk.mobile.android.api.model.ApiHttpClient;

import d.c.b_2;

import f.a.a_2;

/**
 * Creates a new BrowserRegistrationAction on every get. All ten dependencies are resolved from
 * their providers on each call, so this factory shares no instance between calls.
 */
public final class ManagerFactory2 implements b_2<BrowserRegistrationAction> {

    private final a_2<ApiHttpClient> httpClient;
    private final a_2<SessionManager> config;
    private final a_2<OAuthTokenManager> store;
    private final a_2<RandomStringGenerator> session;
    private final a_2<ErrorMapper8> tokens;
    private final a_2<DependencyRegistry> sdk;
    private final a_2<UriProvider> sessionManager;
    private final a_2<LocaleKeyBuilder> errors;
    private final a_2<ErrorRecovery> logger;
    private final a_2<ErrorRecoveryHandler> scheduler;

    private ManagerFactory2(a_2<ApiHttpClient> httpClient,
            a_2<SessionManager> config,
            a_2<OAuthTokenManager> store,
            a_2<RandomStringGenerator> session,
            a_2<ErrorMapper8> tokens,
            a_2<DependencyRegistry> sdk,
            a_2<UriProvider> sessionManager,
            a_2<LocaleKeyBuilder> errors,
            a_2<ErrorRecovery> logger,
            a_2<ErrorRecoveryHandler> scheduler) {
        this.httpClient = httpClient;
        this.config = config;
        this.store = store;
        this.session = session;
        this.tokens = tokens;
        this.sdk = sdk;
        this.sessionManager = sessionManager;
        this.errors = errors;
        this.logger = logger;
        this.scheduler = scheduler;
    }

    public static ManagerFactory2 create(a_2<ApiHttpClient> httpClient,
            a_2<SessionManager> config,
            a_2<OAuthTokenManager> store,
            a_2<RandomStringGenerator> session,
            a_2<ErrorMapper8> tokens,
            a_2<DependencyRegistry> sdk,
            a_2<UriProvider> sessionManager,
            a_2<LocaleKeyBuilder> errors,
            a_2<ErrorRecovery> logger,
            a_2<ErrorRecoveryHandler> scheduler) {
        return new ManagerFactory2(httpClient, config, store, session, tokens, sdk, sessionManager, errors, logger, scheduler);
    }

    @Override
    public final BrowserRegistrationAction get() {
        // Arguments follow the constructor by declared type: ApiHttpClient, SessionManager,
        // OAuthTokenManager, RandomStringGenerator, ErrorMapper8, DependencyRegistry, UriProvider,
        // LocaleKeyBuilder, ErrorRecovery, ErrorRecoveryHandler.
        return new BrowserRegistrationAction(
                httpClient.get(),
                config.get(),
                store.get(),
                session.get(),
                tokens.get(),
                sdk.get(),
                sessionManager.get(),
                errors.get(),
                logger.get(),
                scheduler.get()
);
    }
}
