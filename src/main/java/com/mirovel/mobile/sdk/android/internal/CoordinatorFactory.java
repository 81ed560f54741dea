package com.mirovel.mobile.sdk.android.internal;

import d.c.b_2;

import f.a.a_2;

/**
 * Private constructor; instances come from create(). The ten providers are stored in constructor
 * parameter order.
 */
public final class CoordinatorFactory implements b_2 {

    private final a_2<OAuthTokenManager> contextProvider;
    private final a_2<PinKeyRepository> keyStoreProvider;
    private final a_2<SessionManager> errorHandlerProvider;
    private final a_2<StoreFactory2> pinStoreProvider;
    private final a_2<StartupCoordinator> keyProvider;
    private final a_2<ErrorMapper4> registryProvider;
    private final a_2<ErrorRecoveryHandler> secureStoreProvider;
    private final a_2<ErrorRecovery> eventBusProvider;
    private final a_2<DependencyRegistry> sessionManagerProvider;
    private final a_2<Placeholder> lifecycleProvider;

    private CoordinatorFactory(a_2<OAuthTokenManager> tokenManagerProvider, a_2<PinKeyRepository> cryptoFactoryProvider,
        a_2<SessionManager> errorMapperProvider, a_2<StoreFactory2> pinStoreProvider,
        a_2<StartupCoordinator> signingKeyRepositoryProvider, a_2<ErrorMapper4> mirovelErrorMapperProvider,
        a_2<ErrorRecoveryHandler> savedConfigProvider, a_2<ErrorRecovery> storageProvider,
        a_2<DependencyRegistry> clientProvider, a_2<Placeholder> staticProvider) {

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

    public static CoordinatorFactory create(a_2<OAuthTokenManager> tokenManagerProvider, a_2<PinKeyRepository> cryptoFactoryProvider,
        a_2<SessionManager> errorMapperProvider, a_2<StoreFactory2> pinStoreProvider, a_2<StartupCoordinator> signingKeyRepositoryProvider,
        a_2<ErrorMapper4> mirovelErrorMapperProvider, a_2<ErrorRecoveryHandler> savedConfigProvider,
        a_2<ErrorRecovery> storageProvider, a_2<DependencyRegistry> clientProvider, a_2<Placeholder> staticProvider) {
        return new CoordinatorFactory(tokenManagerProvider, cryptoFactoryProvider, errorMapperProvider, pinStoreProvider,
            signingKeyRepositoryProvider, mirovelErrorMapperProvider, savedConfigProvider, storageProvider, clientProvider, staticProvider);
    }

    @Override
    public final Object get() {
        // Every get() builds a new DefaultAuthenticationHandler. Arguments are passed in field
        // order, which must match that constructor's parameter order. When a dependency is added,
        // the create(), constructor and this call must change together.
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
