/*
 * A Dagger factory that builds a MobileAuthenticationFlow from seven injected providers. create
 * only stores the providers. Each get resolves all seven again and passes them in field order to a
 * new flow. Nothing is cached here, so whether dependencies are shared depends on each provider's
 * scope.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceProvider2 implements Factory
{
    /**
     * Order matters more than names here, because these fields feed the MobileAuthenticationFlow
     * constructor by position in get.
     */
    private final Provider<TokenRequestService> userProvider;
    private final Provider<StoreFactory2> clientProvider;
    private final Provider<PinKeyRepository> tokenProvider;
    private final Provider<StartupCoordinator> sessionProvider;
    private final Provider<AuthErrorMapper3> configProvider;
    private final Provider<DependencyRegistry> deviceProvider;
    private final Provider<EmptyHolder> authProvider;
    
    private ServiceProvider2(final Provider<TokenRequestService> userProvider, final Provider<StoreFactory2> clientProvider, final Provider<PinKeyRepository> tokenProvider, final Provider<StartupCoordinator> sessionProvider, final Provider<AuthErrorMapper3> configProvider, final Provider<DependencyRegistry> deviceProvider, final Provider<EmptyHolder> authProvider) {
        this.userProvider = userProvider;
        this.clientProvider = clientProvider;
        this.tokenProvider = tokenProvider;
        this.sessionProvider = sessionProvider;
        this.configProvider = configProvider;
        this.deviceProvider = deviceProvider;
        this.authProvider = authProvider;
    }
    
    /**
     * This is the public entry point; the constructor is private, so every instance comes from
     * here.
     */
    public static ServiceProvider2 create(final Provider<TokenRequestService> userProvider, final Provider<StoreFactory2> clientProvider, final Provider<PinKeyRepository> tokenProvider, final Provider<StartupCoordinator> sessionProvider, final Provider<AuthErrorMapper3> configProvider, final Provider<DependencyRegistry> deviceProvider, final Provider<EmptyHolder> authProvider) {
        return new ServiceProvider2(userProvider, clientProvider, tokenProvider, sessionProvider, configProvider, deviceProvider, authProvider);
    }
    
    @Override
    public final Object get() {
        // Every call returns a new MobileAuthenticationFlow, even when the providers return the
        // same dependency instances.
        return new MobileAuthenticationFlow(this.userProvider.get(), this.clientProvider.get(), this.tokenProvider.get(), this.sessionProvider.get(), this.configProvider.get(), this.deviceProvider.get(), this.authProvider.get());
    }
}
