/*
 * Dagger factory that builds a new DeregisterUseCase each time get() is called. create() only
 * stores seven providers. get() then pulls one object from each in a fixed order and passes them
 * straight to the DeregisterUseCase constructor. No provider is called before get(), so each
 * instance receives whatever its providers return at that moment.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeregisterUseCaseFactory implements Factory
{
    private final Provider<DeviceRegistrationChain> chainProvider;
    private final Provider<ProfileDataSource> dataSourceProvider;
    private final Provider<DatabaseMigrator> migratorProvider;
    private final Provider<EmptyModule> moduleProvider;
    private final Provider<SessionManager> sessionProvider;
    private final Provider<StartupCoordinator> startupProvider;
    private final Provider<DeregistrationStepsChain> stepsProvider;

    /**
     * Each parameter is kept in the field for its type, and get() reads them in this same
     * parameter order. Adding or reordering a dependency means changing create(), this constructor
     * and get() together, or arguments reach the wrong constructor slot.
     */
    private DeregisterUseCaseFactory(final Provider<DatabaseMigrator> provider, final Provider<DeregistrationStepsChain> provider2, final Provider<ProfileDataSource> provider3, final Provider<DeviceRegistrationChain> provider4, final Provider<SessionManager> provider5, final Provider<StartupCoordinator> provider6, final Provider<EmptyModule> provider7) {
        this.migratorProvider = provider;
        this.stepsProvider = provider2;
        this.dataSourceProvider = provider3;
        this.chainProvider = provider4;
        this.sessionProvider = provider5;
        this.startupProvider = provider6;
        this.moduleProvider = provider7;
    }

    public static DeregisterUseCaseFactory create(final Provider<DatabaseMigrator> provider, final Provider<DeregistrationStepsChain> provider2, final Provider<ProfileDataSource> provider3, final Provider<DeviceRegistrationChain> provider4, final Provider<SessionManager> provider5, final Provider<StartupCoordinator> provider6, final Provider<EmptyModule> provider7) {
        return new DeregisterUseCaseFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7);
    }

    public final Object get() {
        return new DeregisterUseCase(this.migratorProvider.get(), this.stepsProvider.get(), this.dataSourceProvider.get(), this.chainProvider.get(), this.sessionProvider.get(), this.startupProvider.get(), this.moduleProvider.get());
    }
}
