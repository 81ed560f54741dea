package com.mirovel.mobile.sdk.android.internal;

import d.c.b_2;

import f.a.a_2;

/**
 * Each get() pulls all four dependencies from their providers and builds a new
 * AuthenticatorInteractor. The argument order must match that constructor.
 */
public final class ManagerFactory implements b_2 {
    private final a_2<AuthMethodProvider> userProvider;
    private final a_2<AuthenticatorStore2> profileProvider;
    private final a_2<AuthenticatorStore> storeProvider;
    private final a_2<StartupCoordinator> authProvider;

    private ManagerFactory(a_2<AuthMethodProvider> userProvider, a_2<AuthenticatorStore2> profileProvider, a_2<AuthenticatorStore> storeProvider, a_2<StartupCoordinator> authProvider) {
        this.userProvider = userProvider;
        this.profileProvider = profileProvider;
        this.storeProvider = storeProvider;
        this.authProvider = authProvider;
    }

    public static ManagerFactory create(a_2<AuthMethodProvider> userProvider, a_2<AuthenticatorStore2> profileProvider, a_2<AuthenticatorStore> storeProvider, a_2<StartupCoordinator> authProvider) {
        return new ManagerFactory(userProvider, profileProvider, storeProvider, authProvider);
    }

    @Override
    public final Object get() {
        return new AuthenticatorInteractor(this.userProvider.get(), this.profileProvider.get(), this.storeProvider.get(), this.authProvider.get());
    }
}
