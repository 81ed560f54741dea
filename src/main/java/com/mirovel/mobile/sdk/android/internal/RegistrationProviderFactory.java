/*
 * Dagger factory that builds a new RegistrationRemovalHandler on every get call from a
 * SessionManager, an IdentityProviderFlow and a LogoutErrorConverter.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegistrationProviderFactory implements Factory {

    private final Provider<SessionManager> repositoryProvider;
    private final Provider<IdentityProviderFlow> clientProvider;
    private final Provider<LogoutErrorConverter> configProvider;

    private RegistrationProviderFactory(Provider<SessionManager> repositoryProvider,
                                        Provider<IdentityProviderFlow> clientProvider,
                                        Provider<LogoutErrorConverter> configProvider) {

        this.repositoryProvider = repositoryProvider;
        this.clientProvider = clientProvider;
        this.configProvider = configProvider;
    }

    public static RegistrationProviderFactory create(Provider<SessionManager> repositoryProvider,
                                                     Provider<IdentityProviderFlow> clientProvider,
                                                     Provider<LogoutErrorConverter> configProvider) {

        // create performs no lookups. The three dependencies are fetched from their providers only
        // when get runs.
        return new RegistrationProviderFactory(repositoryProvider, clientProvider, configProvider);
    }

    @Override
    public Object get() {
        // The arguments are, in order, the session manager, the identity provider flow and the
        // error converter. Each get asks all three providers again, so whether handlers share
        // instances depends on how those providers are scoped.
        return new RegistrationRemovalHandler(
            repositoryProvider.get(),
            clientProvider.get(),
            configProvider.get()
        );
    }
}
