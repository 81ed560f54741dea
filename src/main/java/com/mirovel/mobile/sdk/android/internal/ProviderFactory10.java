package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() returns a new ErrorRecovery built around an instance drawn from the
 * StartupCoordinator provider.
 */
public final class ProviderFactory10 implements Factory {
    private final Provider<StartupCoordinator> provider;

    private ProviderFactory10(Provider<StartupCoordinator> provider) {
        this.provider = provider;
    }

    public static ProviderFactory10 create(Provider<StartupCoordinator> provider) {
        return new ProviderFactory10(provider);
    }

    @Override
    public final Object get() {
        return new ErrorRecovery(provider.get());
    }
}
