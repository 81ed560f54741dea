/*
 * Dagger factory that builds a SingleSignOnHelper from session store, login token and SSO error
 * mapper providers.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SingleSignOnHelperFactory implements Factory {
    private final Provider<SessionStore> sessionStoreProvider;
    private final Provider<AppToWebLoginTokenProvider> loginTokenProvider;
    private final Provider<SsoErrorMapper> ssoErrorMapperProvider;

    /**
     * Private, so create supplies the providers in this same order.
     */
    private SingleSignOnHelperFactory(Provider<SessionStore> sessionStoreProvider, Provider<AppToWebLoginTokenProvider> loginTokenProvider, Provider<SsoErrorMapper> ssoErrorMapperProvider) {
        this.sessionStoreProvider = sessionStoreProvider;
        this.loginTokenProvider = loginTokenProvider;
        this.ssoErrorMapperProvider = ssoErrorMapperProvider;
    }

    @Override
    public final Object get() {
        // Each call resolves all three providers again, so helpers share dependencies only if the
        // providers return shared instances.
        return new SingleSignOnHelper(this.sessionStoreProvider.get(), this.loginTokenProvider.get(), this.ssoErrorMapperProvider.get());
    }

    public static SingleSignOnHelperFactory create(Provider<SessionStore> sessionStoreProvider, Provider<AppToWebLoginTokenProvider> loginTokenProvider, Provider<SsoErrorMapper> ssoErrorMapperProvider) {
        return new SingleSignOnHelperFactory(sessionStoreProvider, loginTokenProvider, ssoErrorMapperProvider);
    }
}
