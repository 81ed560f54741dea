/*
 * Dagger factory that builds an AuthenticatorSelector from four injected providers. Each get call
 * asks every provider for a value and passes the four into the constructor. This factory caches
 * nothing, so whether values are shared depends on how the providers are scoped.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FlowProvider implements Factory {
    private final Provider<AuthenticatorStore2> clientProvider;

    private final Provider<AuthMethodProvider> repositoryProvider;

    private final Provider<AuthenticatorStore> dataProvider;

    private final Provider<StoreFactory2> configProvider;

    /**
     * Private; instances come from create, which takes the providers in the same order.
     */
    private FlowProvider(Provider<AuthenticatorStore2> clientProvider,
        Provider<AuthMethodProvider> repositoryProvider, Provider<AuthenticatorStore> dataProvider,
        Provider<StoreFactory2> configProvider) {
        this.clientProvider = clientProvider;
        this.repositoryProvider = repositoryProvider;
        this.dataProvider = dataProvider;
        this.configProvider = configProvider;
    }

    public static FlowProvider create(Provider<AuthenticatorStore2> clientProvider,
        Provider<AuthMethodProvider> repositoryProvider, Provider<AuthenticatorStore> dataProvider, Provider<StoreFactory2> configProvider) {
        return new FlowProvider(clientProvider, repositoryProvider, dataProvider, configProvider);
    }

    @Override
    public final Object get() {
        // Argument order must match the AuthenticatorSelector constructor: AuthenticatorStore2,
        // AuthMethodProvider, AuthenticatorStore, StoreFactory2. A new selector is built on each
        // call.
        AuthenticatorSelector s = new AuthenticatorSelector(
                this.clientProvider.get(),
                this.repositoryProvider.get(),
                this.dataProvider.get(),
                this.configProvider.get()
        );
        return s;
    }
}
