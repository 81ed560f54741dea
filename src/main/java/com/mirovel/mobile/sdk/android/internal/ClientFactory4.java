package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.internal.retrofit.OAuthClient;

import d.c.b_2;

import f.a.a_2;

/**
 * Builds a new OAuthTokenManager on every get(), pulling each dependency from its provider at that
 * moment.
 */
public final class ClientFactory4 implements b_2 {
    private final a_2<OAuthClient> oAuthClientProvider;
    private final a_2<SessionStore> sessionStoreProvider;
    private final a_2<PreferredProfileHolder> cipherProvider;
    private final a_2<TokenHolder> storageProvider;
    private final a_2<BasicAuthHeaderBuilder> requestProvider;
    private final a_2<ErrorResponseMapper> eventProvider;
    private final a_2<EmptyHolder3> deviceProvider;
    private final a_2<NoOpRegistry> registrationProvider;

    private ClientFactory4(a_2<OAuthClient> oAuthClientProvider, a_2<SessionStore> sessionStoreProvider, a_2<PreferredProfileHolder> cipherProvider, a_2<TokenHolder> storageProvider, a_2<BasicAuthHeaderBuilder> requestProvider, a_2<ErrorResponseMapper> eventProvider, a_2<EmptyHolder3> deviceProvider, a_2<NoOpRegistry> registrationProvider) {
        this.oAuthClientProvider = oAuthClientProvider;
        this.sessionStoreProvider = sessionStoreProvider;
        this.cipherProvider = cipherProvider;
        this.storageProvider = storageProvider;
        this.requestProvider = requestProvider;
        this.eventProvider = eventProvider;
        this.deviceProvider = deviceProvider;
        this.registrationProvider = registrationProvider;
    }

    public static ClientFactory4 create(a_2<OAuthClient> oAuthClientProvider, a_2<SessionStore> sessionStoreProvider, a_2<PreferredProfileHolder> cipherProvider, a_2<TokenHolder> storageProvider, a_2<BasicAuthHeaderBuilder> requestProvider, a_2<ErrorResponseMapper> eventProvider, a_2<EmptyHolder3> deviceProvider, a_2<NoOpRegistry> registrationProvider) {
        return new ClientFactory4(oAuthClientProvider, sessionStoreProvider, cipherProvider, storageProvider, requestProvider, eventProvider, deviceProvider, registrationProvider);
    }

    /**
     * The argument order must match the OAuthTokenManager constructor. The field names do not
     * follow their types: cipherProvider supplies the PreferredProfileHolder, storageProvider the
     * TokenHolder, requestProvider the BasicAuthHeaderBuilder, eventProvider the
     * ErrorResponseMapper, and deviceProvider the EmptyHolder3.
     */
    public final Object get() {
        return new OAuthTokenManager(this.oAuthClientProvider.get(), this.sessionStoreProvider.get(), this.cipherProvider.get(), this.storageProvider.get(), this.requestProvider.get(), this.eventProvider.get(), this.deviceProvider.get(), this.registrationProvider.get());
    }
}
