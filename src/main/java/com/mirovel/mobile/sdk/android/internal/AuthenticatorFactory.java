/*
 * Dagger factory whose get returns a new DeviceRegistrationManager assembled from five injected
 * providers: profile data source, session manager, authenticator coordinator, identity provider
 * flow and error mapper. create only keeps the providers. Every get resolves all five again and
 * builds a fresh manager, so this class holds no instance between calls.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthenticatorFactory implements Factory {
    private final Provider<ProfileDataSource> profileDataSourceProvider;
    private final Provider<SessionManager> sessionManagerProvider;
    private final Provider<AuthenticatorCoordinator> authenticatorCoordinatorProvider;
    private final Provider<IdentityProviderFlow> identityProviderFlowProvider;
    private final Provider<ErrorMapper4> errorMapperProvider;

    private AuthenticatorFactory(Provider<ProfileDataSource> profileDataSourceProvider, Provider<SessionManager> sessionManagerProvider,
            Provider<AuthenticatorCoordinator> authenticatorCoordinatorProvider, Provider<IdentityProviderFlow> identityProviderFlowProvider,
            Provider<ErrorMapper4> errorMapperProvider) {
        this.profileDataSourceProvider = profileDataSourceProvider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.authenticatorCoordinatorProvider = authenticatorCoordinatorProvider;
        this.identityProviderFlowProvider = identityProviderFlowProvider;
        this.errorMapperProvider = errorMapperProvider;
    }

    public static AuthenticatorFactory create(Provider<ProfileDataSource> profileDataSourceProvider,
            Provider<SessionManager> sessionManagerProvider, Provider<AuthenticatorCoordinator> authenticatorCoordinatorProvider,
            Provider<IdentityProviderFlow> identityProviderFlowProvider, Provider<ErrorMapper4> errorMapperProvider) {
        return new AuthenticatorFactory(profileDataSourceProvider, sessionManagerProvider, authenticatorCoordinatorProvider,
                identityProviderFlowProvider, errorMapperProvider);
    }

    @Override
    public final Object get() {
        // The object built is a DeviceRegistrationManager, and the five values are passed
        // positionally in the constructor's order.
        return new DeviceRegistrationManager(profileDataSourceProvider.get(), sessionManagerProvider.get(),
                authenticatorCoordinatorProvider.get(), identityProviderFlowProvider.get(),
                errorMapperProvider.get());
    }
}
