/*
 * Dagger factory that builds a new BrowserRegistrationAction from ten injected providers on each
 * get() call.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.MirovelClientConfigModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ManagerFactory2 implements Factory<BrowserRegistrationAction> {

    /**
     * The field names here do not describe what the fields hold. Use the generic type of each
     * provider to see which dependency it supplies.
     */
    private final Provider<MirovelClientConfigModel> httpClient;
    private final Provider<SessionManager> config;
    private final Provider<OAuthTokenManager> store;
    private final Provider<RandomStringGenerator> session;
    private final Provider<ErrorMapper8> tokens;
    private final Provider<DependencyRegistry> sdk;
    private final Provider<UriProvider> sessionManager;
    private final Provider<LocaleKeyBuilder> errors;
    private final Provider<ErrorRecovery> logger;
    private final Provider<ErrorRecoveryHandler> scheduler;

    private ManagerFactory2(Provider<MirovelClientConfigModel> httpClient,
            Provider<SessionManager> config,
            Provider<OAuthTokenManager> store,
            Provider<RandomStringGenerator> session,
            Provider<ErrorMapper8> tokens,
            Provider<DependencyRegistry> sdk,
            Provider<UriProvider> sessionManager,
            Provider<LocaleKeyBuilder> errors,
            Provider<ErrorRecovery> logger,
            Provider<ErrorRecoveryHandler> scheduler) {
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

    /**
     * Static entry point used by generated component code. Parameters must be supplied in this
     * exact order because all of them are positional providers.
     */
    public static ManagerFactory2 create(Provider<MirovelClientConfigModel> httpClient,
            Provider<SessionManager> config,
            Provider<OAuthTokenManager> store,
            Provider<RandomStringGenerator> session,
            Provider<ErrorMapper8> tokens,
            Provider<DependencyRegistry> sdk,
            Provider<UriProvider> sessionManager,
            Provider<LocaleKeyBuilder> errors,
            Provider<ErrorRecovery> logger,
            Provider<ErrorRecoveryHandler> scheduler) {
        return new ManagerFactory2(httpClient, config, store, session, tokens, sdk, sessionManager, errors, logger, scheduler);
    }

    @Override
    public final BrowserRegistrationAction get() {
        // Calls get() on every provider each time and passes the results in declared field order:
        // client config, SessionManager, OAuthTokenManager, RandomStringGenerator, ErrorMapper8,
        // DependencyRegistry, UriProvider, LocaleKeyBuilder, ErrorRecovery, ErrorRecoveryHandler.
        // This order must match the BrowserRegistrationAction constructor exactly. Changing one
        // side without the other either fails to compile or, where two parameters share a type,
        // silently swaps dependencies. Each provider's scope decides whether the values are
        // shared.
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
