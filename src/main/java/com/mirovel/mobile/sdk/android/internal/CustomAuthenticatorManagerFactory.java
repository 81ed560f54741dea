package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.internal.retrofit.CustomAuthenticatorClient;

import d.c.b_2;

import f.a.a_2;

/**
 * Despite its name, each get() builds a new AuthenticationFinisher.
 */
public final class CustomAuthenticatorManagerFactory implements b_2 {

    private final a_2<CustomAuthenticatorClient> clientProvider;
    private final a_2<BasicAuthHeaderBuilder> sessionProvider;
    private final a_2<SessionManager> storageProvider;
    private final a_2<OAuthErrorMapper> keyProvider;

    private CustomAuthenticatorManagerFactory(a_2<CustomAuthenticatorClient> clientProvider, a_2<BasicAuthHeaderBuilder> sessionProvider, a_2<SessionManager> storageProvider, a_2<OAuthErrorMapper> keyProvider) {
        this.clientProvider = clientProvider;
        this.sessionProvider = sessionProvider;
        this.storageProvider = storageProvider;
        this.keyProvider = keyProvider;
    }

    /**
     * This is the only way to construct the factory; the constructor is private.
     */
    public static CustomAuthenticatorManagerFactory create(a_2<CustomAuthenticatorClient> clientProvider, a_2<BasicAuthHeaderBuilder> sessionProvider, a_2<SessionManager> storageProvider, a_2<OAuthErrorMapper> keyProvider) {
        return new CustomAuthenticatorManagerFactory(clientProvider, sessionProvider, storageProvider, keyProvider);
    }

    @Override
    public final Object get() {
        // Each provider's get() is called once per call here, so nothing is cached between
        // results.
        return new AuthenticationFinisher((CustomAuthenticatorClient) this.clientProvider.get(), (BasicAuthHeaderBuilder) this.sessionProvider.get(), (SessionManager) this.storageProvider.get(), (OAuthErrorMapper) this.keyProvider.get());
    }
}
