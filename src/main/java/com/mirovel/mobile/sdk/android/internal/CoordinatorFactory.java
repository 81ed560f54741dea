/*
 * Dagger factory for DefaultAuthenticationHandler. It holds ten providers, and on each get() it
 * pulls one value from every provider and passes them in order to the handler's constructor. No
 * result is cached, so each get() yields a new handler; any sharing of the injected objects comes
 * from the providers themselves. Factories are made only through create(), which passes its
 * arguments to the private constructor in the same order.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoordinatorFactory implements Factory {

    /**
     * Field names do not describe their contents, so go by the generic types. Each field feeds the
     * constructor argument at the same position in get(), from OAuthTokenManager first to
     * Placeholder last.
     */
    private final Provider<OAuthTokenManager> contextProvider;
    private final Provider<PinKeyRepository> keyStoreProvider;
    private final Provider<SessionManager> errorHandlerProvider;
    private final Provider<StoreFactory2> pinStoreProvider;
    private final Provider<StartupCoordinator> keyProvider;
    private final Provider<ErrorMapper4> registryProvider;
    private final Provider<ErrorRecoveryHandler> secureStoreProvider;
    private final Provider<ErrorRecovery> eventBusProvider;
    private final Provider<DependencyRegistry> sessionManagerProvider;
    private final Provider<Placeholder> lifecycleProvider;

    private CoordinatorFactory(Provider<OAuthTokenManager> tokenManagerProvider, Provider<PinKeyRepository> cryptoFactoryProvider,
        Provider<SessionManager> errorMapperProvider, Provider<StoreFactory2> pinStoreProvider,
        Provider<StartupCoordinator> signingKeyRepositoryProvider, Provider<ErrorMapper4> mirovelErrorMapperProvider,
        Provider<ErrorRecoveryHandler> savedConfigProvider, Provider<ErrorRecovery> storageProvider,
        Provider<DependencyRegistry> clientProvider, Provider<Placeholder> staticProvider) {

        // Parameters are paired with fields purely by position, from the OAuthTokenManager
        // provider first to the Placeholder provider tenth. All ten provider types differ, so a
        // parameter bound to the wrong field fails to compile instead of silently swapping
        // dependencies.
        this.contextProvider = tokenManagerProvider;
        this.keyStoreProvider = cryptoFactoryProvider;
        this.errorHandlerProvider = errorMapperProvider;
        this.pinStoreProvider = pinStoreProvider;
        this.keyProvider = signingKeyRepositoryProvider;
        this.registryProvider = mirovelErrorMapperProvider;
        this.secureStoreProvider = savedConfigProvider;
        this.eventBusProvider = storageProvider;
        this.sessionManagerProvider = clientProvider;
        this.lifecycleProvider = staticProvider;
    }

    public static CoordinatorFactory create(Provider<OAuthTokenManager> tokenManagerProvider, Provider<PinKeyRepository> cryptoFactoryProvider,
        Provider<SessionManager> errorMapperProvider, Provider<StoreFactory2> pinStoreProvider, Provider<StartupCoordinator> signingKeyRepositoryProvider,
        Provider<ErrorMapper4> mirovelErrorMapperProvider, Provider<ErrorRecoveryHandler> savedConfigProvider,
        Provider<ErrorRecovery> storageProvider, Provider<DependencyRegistry> clientProvider, Provider<Placeholder> staticProvider) {
        return new CoordinatorFactory(tokenManagerProvider, cryptoFactoryProvider, errorMapperProvider, pinStoreProvider,
            signingKeyRepositoryProvider, mirovelErrorMapperProvider, savedConfigProvider, storageProvider, clientProvider, staticProvider);
    }

    @Override
    public final Object get() {
        // Providers are queried in field order, which matches DefaultAuthenticationHandler's
        // parameter order. A provider that throws stops construction before the handler exists.
        return new DefaultAuthenticationHandler(this.contextProvider.get(),
            this.keyStoreProvider.get(),
            this.errorHandlerProvider.get(),
            this.pinStoreProvider.get(),
            this.keyProvider.get(),
            this.registryProvider.get(),
            this.secureStoreProvider.get(),
            this.eventBusProvider.get(),
            this.sessionManagerProvider.get(),
            this.lifecycleProvider.get());
    }
}
