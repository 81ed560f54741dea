/*
 * Dagger factory that wraps the StartupCoordinator from its provider in a new ErrorRecoveryHandler
 * on each get(); the private constructor means factories come only from create().
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SecureStoreFactory implements Factory {

    private final Provider<StartupCoordinator> provider;

    private SecureStoreFactory(Provider<StartupCoordinator> startupCoordinatorProvider) {
        this.provider = startupCoordinatorProvider;
    }

    public static SecureStoreFactory create(Provider<StartupCoordinator> startupCoordinatorProvider) {
        return new SecureStoreFactory(startupCoordinatorProvider);
    }

    @Override
    public final Object get() {
        return new ErrorRecoveryHandler(this.provider.get());
    }
}
