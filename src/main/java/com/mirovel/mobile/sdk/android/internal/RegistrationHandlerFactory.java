/*
 * Dagger factory that builds a MobileAuthEnroller from seven injected providers. create stores
 * them without resolving anything. Each get call reads all seven and constructs a new enroller, so
 * this class keeps no instance between calls.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegistrationHandlerFactory implements Factory {
    private final Provider<SessionStore> sessionStoreProvider;
    private final Provider<AuthenticatedUserRepository> authenticatedUserRepositoryProvider;
    private final Provider<TokenRequestService> tokenRequestServiceProvider;
    private final Provider<RegistrationFlow> registrationFlowProvider;
    private final Provider<ErrorMapper7> errorMapper7Provider;
    private final Provider<DependencyRegistry> dependencyRegistryProvider;
    private final Provider<EmptyHolder> emptyHolderProvider;

    private RegistrationHandlerFactory(Provider<SessionStore> sessionStoreProvider,
            Provider<AuthenticatedUserRepository> authenticatedUserRepositoryProvider, Provider<TokenRequestService> tokenRequestServiceProvider,
            Provider<RegistrationFlow> registrationFlowProvider, Provider<ErrorMapper7> errorMapper7Provider,
            Provider<DependencyRegistry> dependencyRegistryProvider, Provider<EmptyHolder> emptyHolderProvider) {
        this.sessionStoreProvider = sessionStoreProvider;
        this.authenticatedUserRepositoryProvider = authenticatedUserRepositoryProvider;
        this.tokenRequestServiceProvider = tokenRequestServiceProvider;
        this.registrationFlowProvider = registrationFlowProvider;
        this.errorMapper7Provider = errorMapper7Provider;
        this.dependencyRegistryProvider = dependencyRegistryProvider;
        this.emptyHolderProvider = emptyHolderProvider;
    }

    /**
     * Public entry point. The constructor is private, so factories come only from here, with the
     * providers in the same order the constructor takes them.
     */
    public static RegistrationHandlerFactory create(Provider<SessionStore> sessionStoreProvider,
            Provider<AuthenticatedUserRepository> authenticatedUserRepositoryProvider, Provider<TokenRequestService> tokenRequestServiceProvider,
            Provider<RegistrationFlow> registrationFlowProvider, Provider<ErrorMapper7> errorMapper7Provider,
            Provider<DependencyRegistry> dependencyRegistryProvider, Provider<EmptyHolder> emptyHolderProvider) {
        return new RegistrationHandlerFactory(sessionStoreProvider, authenticatedUserRepositoryProvider,
                tokenRequestServiceProvider, registrationFlowProvider, errorMapper7Provider,
                dependencyRegistryProvider, emptyHolderProvider);
    }

    @Override
    public final Object get() {
        // Arguments go positionally: session store, authenticated user repository, token request
        // service, registration flow, ErrorMapper7, dependency registry, then EmptyHolder. A
        // change to the MobileAuthEnroller constructor's parameter order must be mirrored here.
        return new MobileAuthEnroller(sessionStoreProvider.get(), authenticatedUserRepositoryProvider.get(),
                tokenRequestServiceProvider.get(), registrationFlowProvider.get(),
                errorMapper7Provider.get(), dependencyRegistryProvider.get(), emptyHolderProvider.get());
    }
}
