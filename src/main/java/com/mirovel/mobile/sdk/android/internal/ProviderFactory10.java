package com.mirovel.mobile.sdk.android.internal;

import d.c.b_2;

import f.a.a_2;

/**
 * Each get() returns a new ErrorRecovery built around an instance drawn from the
 * StartupCoordinator provider.
 */
public final class ProviderFactory10 implements b_2 {
    private final a_2<StartupCoordinator> provider;

    private ProviderFactory10(a_2<StartupCoordinator> provider) {
        this.provider = provider;
    }

    public static ProviderFactory10 create(a_2<StartupCoordinator> provider) {
        return new ProviderFactory10(provider);
    }

    @Override
    public final Object get() {
        return new ErrorRecovery(provider.get());
    }
}
