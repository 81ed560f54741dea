/*
 * A Dagger factory that builds a CustomAuthenticatorHandler from ten injected providers. create
 * stores the providers in a private instance and resolves none of them. Each call to get asks
 * every provider for its current value and passes the ten results, in field order, to a new
 * handler. No handler is cached here, so whether dependencies are shared depends on how each
 * provider is scoped.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ComponentProvider implements Factory
{
    /**
     * The order of these ten providers must match the parameter order of the
     * CustomAuthenticatorHandler constructor used in get, whatever the field names say.
     */
    private final Provider<TokenRequestService> userProvider;
    private final Provider<SessionStore> clientProvider;
    private final Provider<AuthenticatorRegistry> tokenProvider;
    private final Provider<AuthenticatorStore2> storageProvider;
    private final Provider<AuthenticatorStore> configProvider;
    private final Provider<AuthenticationFinisher> deviceProvider;
    private final Provider<AuthErrorMapper3> keyProvider;
    private final Provider<DependencyRegistry> httpProvider;
    private final Provider<EmptyHolder> authProvider;
    private final Provider<EmptyValue> sessionProvider;
    
    private ComponentProvider(final Provider<TokenRequestService> userProvider, final Provider<SessionStore> clientProvider, final Provider<AuthenticatorRegistry> tokenProvider, final Provider<AuthenticatorStore2> storageProvider, final Provider<AuthenticatorStore> configProvider, final Provider<AuthenticationFinisher> deviceProvider, final Provider<AuthErrorMapper3> keyProvider, final Provider<DependencyRegistry> httpProvider, final Provider<EmptyHolder> authProvider, final Provider<EmptyValue> sessionProvider) {
        this.userProvider = userProvider;
        this.clientProvider = clientProvider;
        this.tokenProvider = tokenProvider;
        this.storageProvider = storageProvider;
        this.configProvider = configProvider;
        this.deviceProvider = deviceProvider;
        this.keyProvider = keyProvider;
        this.httpProvider = httpProvider;
        this.authProvider = authProvider;
        this.sessionProvider = sessionProvider;
    }
    
    /**
     * This is the only way to get an instance, because the constructor is private. It only wraps
     * the providers, so nothing is resolved until get is called.
     */
    public static ComponentProvider create(final Provider<TokenRequestService> userProvider, final Provider<SessionStore> clientProvider, final Provider<AuthenticatorRegistry> tokenProvider, final Provider<AuthenticatorStore2> storageProvider, final Provider<AuthenticatorStore> configProvider, final Provider<AuthenticationFinisher> deviceProvider, final Provider<AuthErrorMapper3> keyProvider, final Provider<DependencyRegistry> httpProvider, final Provider<EmptyHolder> authProvider, final Provider<EmptyValue> sessionProvider) {
        return new ComponentProvider(userProvider, clientProvider, tokenProvider, storageProvider, configProvider, deviceProvider, keyProvider, httpProvider, authProvider, sessionProvider);
    }
    
    @Override
    public final Object get() {
        // Each call resolves all ten providers again and builds a fresh handler. The arguments are
        // positional and follow the constructor's parameter order.
        return new CustomAuthenticatorHandler(this.userProvider.get(), this.clientProvider.get(), this.tokenProvider.get(), this.storageProvider.get(), this.configProvider.get(), this.deviceProvider.get(), this.keyProvider.get(), this.httpProvider.get(), this.authProvider.get(), this.sessionProvider.get());
    }
}
