package com.mirovel.mobile.sdk.android.internal;

import d.c.b_2;

import f.a.a_2;

/**
 * Builds a TokenRefreshService from the config, the session manager and the error mapper.
 */
public final class ComponentFactory2 implements b_2 {
    private final a_2<Config> configProvider;
    private final a_2<TokenRefreshErrorMapper> errorMapperProvider;
    private final a_2<SessionManager> sessionManagerProvider;

    private ComponentFactory2(a_2<Config> configProvider, a_2<SessionManager> sessionManagerProvider, a_2<TokenRefreshErrorMapper> errorMapperProvider) {
        this.configProvider = configProvider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.errorMapperProvider = errorMapperProvider;
    }

    @Override
    public final Object get() {
        // A new service is built on each call. The argument order must match the
        // TokenRefreshService constructor.
        return new TokenRefreshService(this.configProvider.get(), this.sessionManagerProvider.get(), this.errorMapperProvider.get());
    }

    public static ComponentFactory2 create(a_2<Config> configProvider, a_2<SessionManager> sessionManagerProvider, a_2<TokenRefreshErrorMapper> errorMapperProvider) {
        return new ComponentFactory2(configProvider, sessionManagerProvider, errorMapperProvider);
    }
}
