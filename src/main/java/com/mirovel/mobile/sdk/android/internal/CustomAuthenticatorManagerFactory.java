/*
 * Dagger factory that builds a new AuthenticationFinisher on every get() call, taking a fresh
 * value from each of its four providers. The constructor is private, so the static create method
 * is the only way to obtain the factory, and create only stores the providers without resolving
 * them.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.internal.retrofit.CustomAuthenticatorClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomAuthenticatorManagerFactory implements Factory {

    private final Provider<CustomAuthenticatorClient> clientProvider;
    private final Provider<BasicAuthHeaderBuilder> sessionProvider;
    private final Provider<SessionManager> storageProvider;
    private final Provider<OAuthErrorMapper> keyProvider;

    private CustomAuthenticatorManagerFactory(Provider<CustomAuthenticatorClient> clientProvider, Provider<BasicAuthHeaderBuilder> sessionProvider, Provider<SessionManager> storageProvider, Provider<OAuthErrorMapper> keyProvider) {
        this.clientProvider = clientProvider;
        this.sessionProvider = sessionProvider;
        this.storageProvider = storageProvider;
        this.keyProvider = keyProvider;
    }

    public static CustomAuthenticatorManagerFactory create(Provider<CustomAuthenticatorClient> clientProvider, Provider<BasicAuthHeaderBuilder> sessionProvider, Provider<SessionManager> storageProvider, Provider<OAuthErrorMapper> keyProvider) {
        return new CustomAuthenticatorManagerFactory(clientProvider, sessionProvider, storageProvider, keyProvider);
    }

    @Override
    public final Object get() {
        // Values are passed in constructor order: client, header builder, session manager, error
        // mapper. Java evaluates the arguments left to right, so if one provider throws, the later
        // providers are not asked and no finisher is built.
        return new AuthenticationFinisher((CustomAuthenticatorClient) this.clientProvider.get(), (BasicAuthHeaderBuilder) this.sessionProvider.get(), (SessionManager) this.storageProvider.get(), (OAuthErrorMapper) this.keyProvider.get());
    }
}
