package com.mirovel.mobile.sdk.android.internal;

import d.c.b_2;

import f.a.a_2;

/**
 * Builds a SingleSignOnHelper from three injected sources and holds no other state.
 */
public final class SingleSignOnHelperFactory implements b_2 {
    private final a_2<SessionStore> sessionStoreProvider;
    private final a_2<AppToWebLoginTokenProvider> loginTokenProvider;
    private final a_2<SsoErrorMapper> ssoErrorMapperProvider;

    private SingleSignOnHelperFactory(a_2<SessionStore> sessionStoreProvider, a_2<AppToWebLoginTokenProvider> loginTokenProvider, a_2<SsoErrorMapper> ssoErrorMapperProvider) {
        this.sessionStoreProvider = sessionStoreProvider;
        this.loginTokenProvider = loginTokenProvider;
        this.ssoErrorMapperProvider = ssoErrorMapperProvider;
    }

    @Override
    public final Object get() {
        // Each call builds a new helper and reads all three sources again. The argument order must
        // match the SingleSignOnHelper constructor.
        return new SingleSignOnHelper(this.sessionStoreProvider.get(), this.loginTokenProvider.get(), this.ssoErrorMapperProvider.get());
    }

    public static SingleSignOnHelperFactory create(a_2<SessionStore> sessionStoreProvider, a_2<AppToWebLoginTokenProvider> loginTokenProvider, a_2<SsoErrorMapper> ssoErrorMapperProvider) {
        return new SingleSignOnHelperFactory(sessionStoreProvider, loginTokenProvider, ssoErrorMapperProvider);
    }
}
