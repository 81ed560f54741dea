package com.mirovel.mobile.sdk.android.internal;

import d.c.b_2;

import f.a.a_2;

public final class DeregisterUseCaseFactory implements b_2
{
    private final a_2<HandlerChain> chainProvider;
    private final a_2<UserDataSource> dataSourceProvider;
    private final a_2<StorageMigrator> migratorProvider;
    private final a_2<SdkModule> moduleProvider;
    private final a_2<SdkHttpClient> sessionProvider;
    private final a_2<StartupState> startupProvider;
    private final a_2<MigrationSteps> stepsProvider;

    private DeregisterUseCaseFactory(final a_2<StorageMigrator> provider, final a_2<MigrationSteps> provider2, final a_2<UserDataSource> provider3, final a_2<HandlerChain> provider4, final a_2<SdkHttpClient> provider5, final a_2<StartupState> provider6, final a_2<SdkModule> provider7) {
        this.migratorProvider = provider;
        this.stepsProvider = provider2;
        this.dataSourceProvider = provider3;
        this.chainProvider = provider4;
        this.sessionProvider = provider5;
        this.startupProvider = provider6;
        this.moduleProvider = provider7;
    }

    public static DeregisterUseCaseFactory create(final a_2<StorageMigrator> provider, final a_2<MigrationSteps> provider2, final a_2<UserDataSource> provider3, final a_2<HandlerChain> provider4, final a_2<SdkHttpClient> provider5, final a_2<StartupState> provider6, final a_2<SdkModule> provider7) {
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
