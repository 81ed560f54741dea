package com.mirovel.mobile.sdk.android.internal;

import d.c.b_2;

import f.a.a_2;

/**
 * get builds a new RegistrationResult on each call and caches nothing.
 */
public final class UserSettingsFactory implements b_2 {

    private final a_2<SecurityFlags> tokenProvider;
    private final a_2<AuthStateSource> authStateProvider;
    private final a_2<StatusFlagSource> clientProvider;
    private final a_2<TokenStreamHolder> configProvider;
    private final a_2<AppIdentifier> storageProvider;

    private UserSettingsFactory(a_2<SecurityFlags> tokenProvider,
                                a_2<AuthStateSource> authStateProvider,
                                a_2<StatusFlagSource> clientProvider,
                                a_2<TokenStreamHolder> configProvider,
                                a_2<AppIdentifier> storageProvider) {

        this.tokenProvider = tokenProvider;
        this.authStateProvider = authStateProvider;
        this.clientProvider = clientProvider;
        this.configProvider = configProvider;
        this.storageProvider = storageProvider;
    }

    public static UserSettingsFactory create(a_2<SecurityFlags> tokenProvider,
                                             a_2<AuthStateSource> authStateProvider,
                                             a_2<StatusFlagSource> clientProvider,
                                             a_2<TokenStreamHolder> configProvider,
                                             a_2<AppIdentifier> storageProvider) {

        return new UserSettingsFactory(
            tokenProvider,
            authStateProvider,
            clientProvider,
            configProvider,
            storageProvider
        );
    }

    @Override
    public Object get() {
        // The order must match RegistrationResult's constructor: SecurityFlags, AuthStateSource,
        // StatusFlagSource, TokenStreamHolder, AppIdentifier. Names like tokenProvider and
        // storageProvider don't describe the types they supply, so reorder by type, not by name.
        return new RegistrationResult(
            tokenProvider.get(),
            authStateProvider.get(),
            clientProvider.get(),
            configProvider.get(),
            storageProvider.get()
        );
    }
}
