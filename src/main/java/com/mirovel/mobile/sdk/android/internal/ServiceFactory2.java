package com.mirovel.mobile.sdk.android.internal;

import d.c.b_2;

import f.a.a_2;

/**
 * Builds a new AuthenticatorRegistrationHandler on every get. Each dependency is pulled from its
 * provider at that moment, so this factory keeps no instance.
 */
public final class ServiceFactory2 implements b_2<AuthenticatorRegistrationHandler> {

    private final a_2<UserRegistrar> settingsProvider;
    private final a_2<AuthenticatorStore> tokenStore;
    private final a_2<AuthenticatorRegistry> clientFactory;
    private final a_2<ErrorRecovery> logger;
    private final a_2<RegistrationErrorMapper> cryptoHelper;

    private ServiceFactory2(a_2<UserRegistrar> settingsProvider,
            a_2<AuthenticatorStore> tokenStore,
            a_2<AuthenticatorRegistry> clientFactory,
            a_2<ErrorRecovery> logger,
            a_2<RegistrationErrorMapper> cryptoHelper) {
        this.settingsProvider = settingsProvider;
        this.tokenStore = tokenStore;
        this.clientFactory = clientFactory;
        this.logger = logger;
        this.cryptoHelper = cryptoHelper;
    }

    public static ServiceFactory2 create(a_2<UserRegistrar> settingsProvider,
            a_2<AuthenticatorStore> tokenStore,
            a_2<AuthenticatorRegistry> clientFactory,
            a_2<ErrorRecovery> logger,
            a_2<RegistrationErrorMapper> cryptoHelper) {
        return new ServiceFactory2(settingsProvider, tokenStore, clientFactory, logger, cryptoHelper);
    }

    @Override
    public final AuthenticatorRegistrationHandler get() {
    // Argument order follows the handler constructor by declared type: UserRegistrar,
    // AuthenticatorStore, AuthenticatorRegistry, ErrorRecovery, RegistrationErrorMapper.
    return new AuthenticatorRegistrationHandler(settingsProvider.get(), tokenStore.get(), clientFactory.get(), logger.get(), cryptoHelper.get());
}
}
