/*
 * Dagger factory that assembles an AuthenticationManager from nine injected providers. create
 * stores the providers. Every get call asks each provider once for its value and passes the values
 * into a new AuthenticationManager, so each call returns a separate manager. Objects are shared
 * between managers only where a provider itself returns a shared object.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeregistrationHandlerFactory implements Factory {
    private final Provider<PinPolicyHolder> registrationProvider;
    private final Provider<AuthMethodProvider> profileProvider;
    private final Provider<AuthenticatorStore> sessionProvider;
    private final Provider<UserLoader> storageProvider;
    private final Provider<PinKeyRepository> networkProvider;
    private final Provider<StoreFactory2> tokenProvider;
    private final Provider<ResponseHandlerSelector> userProvider;
    private final Provider<DependencyRegistry> errorProvider;
    private final Provider<ErrorMapper8> mapperProvider;

    /**
     * Private, so create is the only way to build this factory. The providers are stored exactly
     * as given, with no null checks.
     */
    private DeregistrationHandlerFactory(Provider<PinPolicyHolder> registrationProvider, Provider<AuthMethodProvider> profileProvider, Provider<AuthenticatorStore> sessionProvider, Provider<UserLoader> storageProvider, Provider<PinKeyRepository> networkProvider, Provider<StoreFactory2> tokenProvider, Provider<ResponseHandlerSelector> userProvider, Provider<DependencyRegistry> errorProvider, Provider<ErrorMapper8> mapperProvider) {
        this.registrationProvider = registrationProvider;
        this.profileProvider = profileProvider;
        this.sessionProvider = sessionProvider;
        this.storageProvider = storageProvider;
        this.networkProvider = networkProvider;
        this.tokenProvider = tokenProvider;
        this.userProvider = userProvider;
        this.errorProvider = errorProvider;
        this.mapperProvider = mapperProvider;
    }

    public static DeregistrationHandlerFactory create(Provider<PinPolicyHolder> registrationProvider, Provider<AuthMethodProvider> profileProvider, Provider<AuthenticatorStore> sessionProvider, Provider<UserLoader> storageProvider, Provider<PinKeyRepository> networkProvider, Provider<StoreFactory2> tokenProvider, Provider<ResponseHandlerSelector> userProvider, Provider<DependencyRegistry> errorProvider, Provider<ErrorMapper8> mapperProvider) {
        return new DeregistrationHandlerFactory(registrationProvider, profileProvider, sessionProvider, storageProvider, networkProvider, tokenProvider, userProvider, errorProvider, mapperProvider);
    }

    @Override
    public final Object get() {
        // The arguments follow the field order, which must match the order of the
        // AuthenticationManager constructor parameters. If that constructor is reordered, this
        // call has to be reordered with it, or the wrong dependency would land in each slot.
        return new AuthenticationManager(this.registrationProvider.get(), this.profileProvider.get(), this.sessionProvider.get(), this.storageProvider.get(), this.networkProvider.get(), this.tokenProvider.get(), this.userProvider.get(), this.errorProvider.get(), this.mapperProvider.get());
    }
}
