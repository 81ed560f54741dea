/*
 * Dagger factory that builds a new AuthenticatorRegistrationHandler from five injected providers
 * on each get() call.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceFactory2 implements Factory<AuthenticatorRegistrationHandler> {

    /**
     * The field names do not match the provided types; rely on the generic types when wiring.
     */
    private final Provider<UserRegistrar> settingsProvider;
    private final Provider<AuthenticatorStore> tokenStore;
    private final Provider<AuthenticatorRegistry> clientFactory;
    private final Provider<ErrorRecovery> logger;
    private final Provider<RegistrationErrorMapper> cryptoHelper;

    private ServiceFactory2(Provider<UserRegistrar> settingsProvider,
            Provider<AuthenticatorStore> tokenStore,
            Provider<AuthenticatorRegistry> clientFactory,
            Provider<ErrorRecovery> logger,
            Provider<RegistrationErrorMapper> cryptoHelper) {
        this.settingsProvider = settingsProvider;
        this.tokenStore = tokenStore;
        this.clientFactory = clientFactory;
        this.logger = logger;
        this.cryptoHelper = cryptoHelper;
    }

    public static ServiceFactory2 create(Provider<UserRegistrar> settingsProvider,
            Provider<AuthenticatorStore> tokenStore,
            Provider<AuthenticatorRegistry> clientFactory,
            Provider<ErrorRecovery> logger,
            Provider<RegistrationErrorMapper> cryptoHelper) {
        return new ServiceFactory2(settingsProvider, tokenStore, clientFactory, logger, cryptoHelper);
    }

    @Override
    public final AuthenticatorRegistrationHandler get() {
    // Arguments are passed in order as UserRegistrar, AuthenticatorStore, AuthenticatorRegistry,
    // ErrorRecovery, RegistrationErrorMapper, which must match the handler's constructor. Every
    // call resolves each provider again.
    return new AuthenticatorRegistrationHandler(settingsProvider.get(), tokenStore.get(), clientFactory.get(), logger.get(), cryptoHelper.get());
}
}
