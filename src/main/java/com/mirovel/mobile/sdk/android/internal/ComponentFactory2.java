/*
 * Dagger factory that builds a TokenRefreshService from config, session manager and error mapper
 * providers.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ComponentFactory2 implements Factory {
    private final Provider<Config> configProvider;
    private final Provider<TokenRefreshErrorMapper> errorMapperProvider;
    private final Provider<SessionManager> sessionManagerProvider;

    /**
     * Private, so instances come from create, which passes the providers in the same order:
     * config, session manager, error mapper.
     */
    private ComponentFactory2(Provider<Config> configProvider, Provider<SessionManager> sessionManagerProvider, Provider<TokenRefreshErrorMapper> errorMapperProvider) {
        this.configProvider = configProvider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.errorMapperProvider = errorMapperProvider;
    }

    @Override
    public final Object get() {
        // Each call asks every provider again and constructs a new service, so any sharing depends
        // on the providers.
        return new TokenRefreshService(this.configProvider.get(), this.sessionManagerProvider.get(), this.errorMapperProvider.get());
    }

    public static ComponentFactory2 create(Provider<Config> configProvider, Provider<SessionManager> sessionManagerProvider, Provider<TokenRefreshErrorMapper> errorMapperProvider) {
        return new ComponentFactory2(configProvider, sessionManagerProvider, errorMapperProvider);
    }
}
