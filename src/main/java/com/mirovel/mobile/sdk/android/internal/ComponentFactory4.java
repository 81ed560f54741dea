/*
 * Dagger factory that builds an AuthenticatorProviderSelector from seven injected handlers and
 * authenticators. create only stores the providers. Each get resolves all of them and passes the
 * results positionally to a new selector. Nothing is cached here, so whether a handler instance is
 * shared between selectors depends on how that handler's own provider is bound.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ComponentFactory4 implements Factory {
    /**
     * The fields follow the order of the selector's constructor parameters, because get hands the
     * resolved values over in this same order.
     */
    private final Provider<DefaultAuthenticationHandler> defaultAuthenticationHandler;
    private final Provider<FingerprintAuthenticator> fingerprintAuthenticator;
    private final Provider<AuthenticationHandler> authenticationHandler;
    private final Provider<MobileAuthenticationHandler2> mobileAuthenticationHandler2;
    private final Provider<MobileAuthenticationFlow> mobileAuthenticationFlow;
    private final Provider<FingerprintAuthenticator3> fingerprintAuthenticator3;
    private final Provider<CustomAuthenticatorHandler> customAuthenticatorHandler;

    /**
     * Private, so create is the only way to obtain an instance.
     */
    private ComponentFactory4(Provider<DefaultAuthenticationHandler> defaultAuthenticationHandler, Provider<FingerprintAuthenticator> fingerprintAuthenticator, Provider<AuthenticationHandler> authenticationHandler, Provider<MobileAuthenticationHandler2> mobileAuthenticationHandler2, Provider<MobileAuthenticationFlow> mobileAuthenticationFlow, Provider<FingerprintAuthenticator3> fingerprintAuthenticator3, Provider<CustomAuthenticatorHandler> customAuthenticatorHandler) {
        this.defaultAuthenticationHandler = defaultAuthenticationHandler;
        this.fingerprintAuthenticator = fingerprintAuthenticator;
        this.authenticationHandler = authenticationHandler;
        this.mobileAuthenticationHandler2 = mobileAuthenticationHandler2;
        this.mobileAuthenticationFlow = mobileAuthenticationFlow;
        this.fingerprintAuthenticator3 = fingerprintAuthenticator3;
        this.customAuthenticatorHandler = customAuthenticatorHandler;
    }

    /**
     * Static entry point. It stores the seven providers without resolving any of them, so building
     * the factory constructs no handler yet.
     */
    public static ComponentFactory4 create(Provider<DefaultAuthenticationHandler> defaultAuthenticationHandler, Provider<FingerprintAuthenticator> fingerprintAuthenticator, Provider<AuthenticationHandler> authenticationHandler, Provider<MobileAuthenticationHandler2> mobileAuthenticationHandler2, Provider<MobileAuthenticationFlow> mobileAuthenticationFlow, Provider<FingerprintAuthenticator3> fingerprintAuthenticator3, Provider<CustomAuthenticatorHandler> customAuthenticatorHandler) {
        return new ComponentFactory4(defaultAuthenticationHandler, fingerprintAuthenticator, authenticationHandler, mobileAuthenticationHandler2, mobileAuthenticationFlow, fingerprintAuthenticator3, customAuthenticatorHandler);
    }

    @Override
    public final Object get() {
        // Each call resolves the seven providers in declaration order and returns a new selector.
        // Two calls therefore give two distinct selectors, even when the providers return shared
        // instances.
        return new AuthenticatorProviderSelector(defaultAuthenticationHandler.get(), fingerprintAuthenticator.get(), authenticationHandler.get(), mobileAuthenticationHandler2.get(), mobileAuthenticationFlow.get(), fingerprintAuthenticator3.get(), customAuthenticatorHandler.get());
    }
}
