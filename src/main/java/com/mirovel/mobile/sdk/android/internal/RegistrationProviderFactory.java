package com.mirovel.mobile.sdk.android.internal;

import d.c.b_2;

import f.a.a_2;

/**
 * get builds a new RegistrationRemovalHandler on each call and caches nothing.
 */
public final class RegistrationProviderFactory implements b_2 {

    private final a_2<SessionManager> repositoryProvider;
    private final a_2<IdentityProviderFlow> clientProvider;
    private final a_2<LogoutErrorConverter> configProvider;

    private RegistrationProviderFactory(a_2<SessionManager> repositoryProvider,
                                        a_2<IdentityProviderFlow> clientProvider,
                                        a_2<LogoutErrorConverter> configProvider) {

        this.repositoryProvider = repositoryProvider;
        this.clientProvider = clientProvider;
        this.configProvider = configProvider;
    }

    public static RegistrationProviderFactory create(a_2<SessionManager> repositoryProvider,
                                                     a_2<IdentityProviderFlow> clientProvider,
                                                     a_2<LogoutErrorConverter> configProvider) {

        return new RegistrationProviderFactory(repositoryProvider, clientProvider, configProvider);
    }

    @Override
    public Object get() {
        // The order must match the handler's constructor: SessionManager, IdentityProviderFlow,
        // LogoutErrorConverter. The provider names don't follow the types, so reorder by type.
        return new RegistrationRemovalHandler(
            repositoryProvider.get(),
            clientProvider.get(),
            configProvider.get()
        );
    }
}
