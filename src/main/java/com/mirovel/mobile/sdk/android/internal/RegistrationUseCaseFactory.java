/*
 * Dagger factory producing a new CompletableWorkflow on every get() from an AuthMethodProvider, a
 * ConfigProvider2 and a StoreFactory2, taken fresh from their providers in that order. The private
 * constructor leaves the static create method as the only way to obtain the factory, and no
 * provider is asked for a value until get() runs.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegistrationUseCaseFactory implements Factory {

    private final Provider<AuthMethodProvider> authMethodProvider;
    private final Provider<ConfigProvider2> configProvider;
    private final Provider<StoreFactory2> storeFactoryProvider;

    private RegistrationUseCaseFactory(Provider<AuthMethodProvider> authMethodProvider, Provider<ConfigProvider2> configProvider, Provider<StoreFactory2> storeFactoryProvider) {
        this.authMethodProvider = authMethodProvider;
        this.configProvider = configProvider;
        this.storeFactoryProvider = storeFactoryProvider;
    }

    public static RegistrationUseCaseFactory create(Provider<AuthMethodProvider> authMethodProvider, Provider<ConfigProvider2> configProvider, Provider<StoreFactory2> storeFactoryProvider) {
        return new RegistrationUseCaseFactory(authMethodProvider, configProvider, storeFactoryProvider);
    }

    @Override
    public final Object get() {
        return new CompletableWorkflow(this.authMethodProvider.get(), this.configProvider.get(), this.storeFactoryProvider.get());
    }
}
