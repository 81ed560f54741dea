/*
 * Dagger factory that assembles an OAuthTokenManager from eight injected providers. The
 * constructor is private, so create() is the only way to build one. Each get() asks every provider
 * for a value, so each call yields a new manager. Whether its dependencies are new or shared
 * depends on how each provider is scoped.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.internal.retrofit.OAuthClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClientFactory4 implements Factory {
    private final Provider<OAuthClient> oAuthClientProvider;
    private final Provider<SessionStore> sessionStoreProvider;
    /**
     * Supplies the PreferredProfileHolder passed third to OAuthTokenManager.
     */
    private final Provider<PreferredProfileHolder> cipherProvider;
    private final Provider<TokenHolder> storageProvider;
    private final Provider<BasicAuthHeaderBuilder> requestProvider;
    private final Provider<ErrorResponseMapper> eventProvider;
    private final Provider<EmptyHolder3> deviceProvider;
    private final Provider<NoOpRegistry> registrationProvider;

    private ClientFactory4(Provider<OAuthClient> oAuthClientProvider, Provider<SessionStore> sessionStoreProvider, Provider<PreferredProfileHolder> cipherProvider, Provider<TokenHolder> storageProvider, Provider<BasicAuthHeaderBuilder> requestProvider, Provider<ErrorResponseMapper> eventProvider, Provider<EmptyHolder3> deviceProvider, Provider<NoOpRegistry> registrationProvider) {
        this.oAuthClientProvider = oAuthClientProvider;
        this.sessionStoreProvider = sessionStoreProvider;
        this.cipherProvider = cipherProvider;
        this.storageProvider = storageProvider;
        this.requestProvider = requestProvider;
        this.eventProvider = eventProvider;
        this.deviceProvider = deviceProvider;
        this.registrationProvider = registrationProvider;
    }

    public static ClientFactory4 create(Provider<OAuthClient> oAuthClientProvider, Provider<SessionStore> sessionStoreProvider, Provider<PreferredProfileHolder> cipherProvider, Provider<TokenHolder> storageProvider, Provider<BasicAuthHeaderBuilder> requestProvider, Provider<ErrorResponseMapper> eventProvider, Provider<EmptyHolder3> deviceProvider, Provider<NoOpRegistry> registrationProvider) {
        return new ClientFactory4(oAuthClientProvider, sessionStoreProvider, cipherProvider, storageProvider, requestProvider, eventProvider, deviceProvider, registrationProvider);
    }

    public final Object get() {
        // Providers are read in the constructor's parameter order, OAuthClient first and
        // NoOpRegistry last. Each call evaluates all eight, so a provider that throws stops the
        // manager from being built.
        return new OAuthTokenManager(this.oAuthClientProvider.get(), this.sessionStoreProvider.get(), this.cipherProvider.get(), this.storageProvider.get(), this.requestProvider.get(), this.eventProvider.get(), this.deviceProvider.get(), this.registrationProvider.get());
    }
}
