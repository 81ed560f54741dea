/*
 * Dagger factory that builds a new AuthenticatorInteractor on every get call. It is created only
 * through the static create method.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ManagerFactory implements Factory {
    private final Provider<AuthMethodProvider> userProvider;
    private final Provider<AuthenticatorStore2> profileProvider;
    private final Provider<AuthenticatorStore> storeProvider;
    private final Provider<StartupCoordinator> authProvider;

    /**
     * The four providers are stored as given; nothing is read from them until get is called.
     */
    private ManagerFactory(Provider<AuthMethodProvider> userProvider, Provider<AuthenticatorStore2> profileProvider, Provider<AuthenticatorStore> storeProvider, Provider<StartupCoordinator> authProvider) {
        this.userProvider = userProvider;
        this.profileProvider = profileProvider;
        this.storeProvider = storeProvider;
        this.authProvider = authProvider;
    }

    public static ManagerFactory create(Provider<AuthMethodProvider> userProvider, Provider<AuthenticatorStore2> profileProvider, Provider<AuthenticatorStore> storeProvider, Provider<StartupCoordinator> authProvider) {
        return new ManagerFactory(userProvider, profileProvider, storeProvider, authProvider);
    }

    @Override
    public final Object get() {
        // Each provider is asked for its value at get time, so whether instances are shared
        // depends on the providers. The values go in the order AuthMethodProvider,
        // AuthenticatorStore2, AuthenticatorStore, StartupCoordinator.
        return new AuthenticatorInteractor(this.userProvider.get(), this.profileProvider.get(), this.storeProvider.get(), this.authProvider.get());
    }
}
