package com.mirovel.mobile.sdk.android.internal;

import d.c.b_2;

import f.a.a_2;

/**
 * Private constructor; instances come from create().
 */
public final class SecureStoreFactory implements b_2 {

    private final a_2<StartupCoordinator> provider;

    private SecureStoreFactory(a_2<StartupCoordinator> startupCoordinatorProvider) {
        this.provider = startupCoordinatorProvider;
    }

    public static SecureStoreFactory create(a_2<StartupCoordinator> startupCoordinatorProvider) {
        return new SecureStoreFactory(startupCoordinatorProvider);
    }

    @Override
    public final Object get() {
        // Every get() builds a new ErrorRecoveryHandler around whatever the provider returns at
        // that moment.
        return new ErrorRecoveryHandler(this.provider.get());
    }
}
