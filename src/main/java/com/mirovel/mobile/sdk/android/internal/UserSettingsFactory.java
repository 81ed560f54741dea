/*
 * Dagger factory that builds a new RegistrationResult on every get call from five providers. Each
 * get resolves all five providers in order, so whether results share dependencies depends on how
 * those providers are scoped.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserSettingsFactory implements Factory {

    /**
     * The field names do not match the types they provide. The argument position in get, not the
     * name, decides where each value goes.
     */
    private final Provider<SecurityFlags> tokenProvider;
    private final Provider<AuthStateSource> authStateProvider;
    private final Provider<StatusFlagSource> clientProvider;
    private final Provider<TokenStreamHolder> configProvider;
    private final Provider<AppIdentifier> storageProvider;

    private UserSettingsFactory(Provider<SecurityFlags> tokenProvider,
                                Provider<AuthStateSource> authStateProvider,
                                Provider<StatusFlagSource> clientProvider,
                                Provider<TokenStreamHolder> configProvider,
                                Provider<AppIdentifier> storageProvider) {

        this.tokenProvider = tokenProvider;
        this.authStateProvider = authStateProvider;
        this.clientProvider = clientProvider;
        this.configProvider = configProvider;
        this.storageProvider = storageProvider;
    }

    public static UserSettingsFactory create(Provider<SecurityFlags> tokenProvider,
                                             Provider<AuthStateSource> authStateProvider,
                                             Provider<StatusFlagSource> clientProvider,
                                             Provider<TokenStreamHolder> configProvider,
                                             Provider<AppIdentifier> storageProvider) {

        // create only stores the providers. Nothing is resolved until get runs.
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
        // The arguments are passed in this order: SecurityFlags, AuthStateSource,
        // StatusFlagSource, TokenStreamHolder, then AppIdentifier. Keep this order in step with
        // RegistrationResult's constructor when changing either one.
        return new RegistrationResult(
            tokenProvider.get(),
            authStateProvider.get(),
            clientProvider.get(),
            configProvider.get(),
            storageProvider.get()
        );
    }
}
