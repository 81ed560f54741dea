package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeregisterUseCaseFactory implements Factory
{
    private final Provider<HandlerChain> chainProvider;
    private final Provider<UserDataSource> dataSourceProvider;
    private final Provider<StorageMigrator> migratorProvider;
    private final Provider<SdkModule> moduleProvider;
    private final Provider<SdkHttpClient> sessionProvider;
    private final Provider<StartupState> startupProvider;
    private final Provider<MigrationSteps> stepsProvider;

    private DeregisterUseCaseFactory(final Provider<StorageMigrator> provider, final Provider<MigrationSteps> provider2, final Provider<UserDataSource> provider3, final Provider<HandlerChain> provider4, final Provider<SdkHttpClient> provider5, final Provider<StartupState> provider6, final Provider<SdkModule> provider7) {
        this.migratorProvider = provider;
        this.stepsProvider = provider2;
        this.dataSourceProvider = provider3;
        this.chainProvider = provider4;
        this.sessionProvider = provider5;
        this.startupProvider = provider6;
        this.moduleProvider = provider7;
    }

    public static DeregisterUseCaseFactory create(final Provider<StorageMigrator> provider, final Provider<MigrationSteps> provider2, final Provider<UserDataSource> provider3, final Provider<HandlerChain> provider4, final Provider<SdkHttpClient> provider5, final Provider<StartupState> provider6, final Provider<SdkModule> provider7) {
        return new DeregisterUseCaseFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7);
    }

    /**
     * Each call builds a new DeregisterUseCase. The arguments follow the constructor's order
     * (migrator, steps, data source, chain, client, startup state, module), not the order of the
     * field declarations.
     */
    public final Object get() {
        return new DeregisterUseCase(this.migratorProvider.get(), this.stepsProvider.get(), this.dataSourceProvider.get(), this.chainProvider.get(), this.sessionProvider.get(), this.startupProvider.get(), this.moduleProvider.get());
    }
}
