package com.mirovel.mobile.sdk.android.internal;

import d.c.b_2;

import f.a.a_2;

/**
 * Each get() builds a new AuthenticatorProviderSelector from one instance of each of the seven
 * providers.
 */
public final class ComponentFactory4 implements b_2 {
    private final a_2<DefaultAuthenticationHandler> defaultAuthenticationHandler;
    private final a_2<FingerprintAuthenticator> fingerprintAuthenticator;
    private final a_2<AuthenticationHandler> authenticationHandler;
    private final a_2<MobileAuthenticationHandler2> mobileAuthenticationHandler2;
    private final a_2<MobileAuthenticationFlow> mobileAuthenticationFlow;
    private final a_2<FingerprintAuthenticator3> fingerprintAuthenticator3;
    private final a_2<CustomAuthenticatorHandler> customAuthenticatorHandler;

    private ComponentFactory4(a_2<DefaultAuthenticationHandler> defaultAuthenticationHandler, a_2<FingerprintAuthenticator> fingerprintAuthenticator, a_2<AuthenticationHandler> authenticationHandler, a_2<MobileAuthenticationHandler2> mobileAuthenticationHandler2, a_2<MobileAuthenticationFlow> mobileAuthenticationFlow, a_2<FingerprintAuthenticator3> fingerprintAuthenticator3, a_2<CustomAuthenticatorHandler> customAuthenticatorHandler) {
        this.defaultAuthenticationHandler = defaultAuthenticationHandler;
        this.fingerprintAuthenticator = fingerprintAuthenticator;
        this.authenticationHandler = authenticationHandler;
        this.mobileAuthenticationHandler2 = mobileAuthenticationHandler2;
        this.mobileAuthenticationFlow = mobileAuthenticationFlow;
        this.fingerprintAuthenticator3 = fingerprintAuthenticator3;
        this.customAuthenticatorHandler = customAuthenticatorHandler;
    }

    public static ComponentFactory4 create(a_2<DefaultAuthenticationHandler> defaultAuthenticationHandler, a_2<FingerprintAuthenticator> fingerprintAuthenticator, a_2<AuthenticationHandler> authenticationHandler, a_2<MobileAuthenticationHandler2> mobileAuthenticationHandler2, a_2<MobileAuthenticationFlow> mobileAuthenticationFlow, a_2<FingerprintAuthenticator3> fingerprintAuthenticator3, a_2<CustomAuthenticatorHandler> customAuthenticatorHandler) {
        return new ComponentFactory4(defaultAuthenticationHandler, fingerprintAuthenticator, authenticationHandler, mobileAuthenticationHandler2, mobileAuthenticationFlow, fingerprintAuthenticator3, customAuthenticatorHandler);
    }

    @Override
    public final Object get() {
        // Arguments are passed in the order the fields are declared. That order must match the
        // AuthenticatorProviderSelector constructor, because a type-compatible swap would compile
        // silently.
        return new AuthenticatorProviderSelector(defaultAuthenticationHandler.get(), fingerprintAuthenticator.get(), authenticationHandler.get(), mobileAuthenticationHandler2.get(), mobileAuthenticationFlow.get(), fingerprintAuthenticator3.get(), customAuthenticatorHandler.get());
    }
}
