package com.mirovel.mobile.sdk.android.internal;

import d.c.b_2;

import f.a.a_2;

/**
 * Produces a new AuthenticatorSelector on every get() from four providers. None of the providers'
 * results are cached.
 */
public final class FlowProvider implements b_2 {
    private final a_2<AuthenticatorStore2> clientProvider;

    private final a_2<AuthMethodProvider> repositoryProvider;

    private final a_2<AuthenticatorStore> dataProvider;

    private final a_2<StoreFactory2> configProvider;

    private FlowProvider(a_2<AuthenticatorStore2> clientProvider,
        a_2<AuthMethodProvider> repositoryProvider, a_2<AuthenticatorStore> dataProvider,
        a_2<StoreFactory2> configProvider) {
        this.clientProvider = clientProvider;
        this.repositoryProvider = repositoryProvider;
        this.dataProvider = dataProvider;
        this.configProvider = configProvider;
    }

    public static FlowProvider create(a_2<AuthenticatorStore2> clientProvider,
        a_2<AuthMethodProvider> repositoryProvider, a_2<AuthenticatorStore> dataProvider, a_2<StoreFactory2> configProvider) {
        return new FlowProvider(clientProvider, repositoryProvider, dataProvider, configProvider);
    }

    @Override
    public final Object get() {
        // The arguments follow the selector constructor order: client, repository, data, config.
        // All four providers are read again on each call.
        AuthenticatorSelector s = new AuthenticatorSelector(
                this.clientProvider.get(),
                this.repositoryProvider.get(),
                this.dataProvider.get(),
                this.configProvider.get()
        );
        return s;
    }
}
