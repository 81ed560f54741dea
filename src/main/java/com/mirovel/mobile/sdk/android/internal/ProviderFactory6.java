/*
 * Dagger factory producing a UserProfileDeregistrar from session manager, deregistration handler
 * and deregister error mapper providers.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProviderFactory6 implements Factory {
    private final Provider<DeregistrationHandler> deregistrationHandlerProvider;
    private final Provider<DeregisterErrorMapper> errorMapperProvider;
    private final Provider<SessionManager> sessionManagerProvider;

    /**
     * Private, so create is the entry point, and it passes the providers in this same order.
     */
    private ProviderFactory6(Provider<SessionManager> sessionManagerProvider, Provider<DeregistrationHandler> deregistrationHandlerProvider, Provider<DeregisterErrorMapper> errorMapperProvider) {
        this.sessionManagerProvider = sessionManagerProvider;
        this.deregistrationHandlerProvider = deregistrationHandlerProvider;
        this.errorMapperProvider = errorMapperProvider;
    }

    @Override
    public final Object get() {
        // No caching here: each call resolves all three providers and builds a fresh deregistrar.
        return new UserProfileDeregistrar(this.sessionManagerProvider.get(), this.deregistrationHandlerProvider.get(), this.errorMapperProvider.get());
    }

    public static ProviderFactory6 create(Provider<SessionManager> sessionManagerProvider, Provider<DeregistrationHandler> deregistrationHandlerProvider, Provider<DeregisterErrorMapper> errorMapperProvider) {
        return new ProviderFactory6(sessionManagerProvider, deregistrationHandlerProvider, errorMapperProvider);
    }
}
