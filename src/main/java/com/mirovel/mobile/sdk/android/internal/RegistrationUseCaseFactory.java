package com.mirovel.mobile.sdk.android.internal;

import d.c.b_2;

import f.a.a_2;

/**
 * Despite its name, each get() returns a new CompletableWorkflow built from the current provider
 * values.
 */
public final class RegistrationUseCaseFactory implements b_2 {

    private final a_2<AuthMethodProvider> authMethodProvider;
    private final a_2<ConfigProvider2> configProvider;
    private final a_2<StoreFactory2> storeFactoryProvider;

    private RegistrationUseCaseFactory(a_2<AuthMethodProvider> authMethodProvider, a_2<ConfigProvider2> configProvider, a_2<StoreFactory2> storeFactoryProvider) {
        this.authMethodProvider = authMethodProvider;
        this.configProvider = configProvider;
        this.storeFactoryProvider = storeFactoryProvider;
    }

    public static RegistrationUseCaseFactory create(a_2<AuthMethodProvider> authMethodProvider, a_2<ConfigProvider2> configProvider, a_2<StoreFactory2> storeFactoryProvider) {
        return new RegistrationUseCaseFactory(authMethodProvider, configProvider, storeFactoryProvider);
    }

    @Override
    public final Object get() {
        // Each provider's get() is called once per call, so instances are not shared between
        // results.
        return new CompletableWorkflow(this.authMethodProvider.get(), this.configProvider.get(), this.storeFactoryProvider.get());
    }
}
