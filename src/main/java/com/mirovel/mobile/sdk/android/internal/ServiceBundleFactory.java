package com.mirovel.mobile.sdk.android.internal;

import d.c.b_2;

import f.a.a_2;

/**
 * Each get builds a new AuthenticatorRegistrar3 and pulls a fresh value from every provider. No
 * instance is shared between calls.
 */
public final class ServiceBundleFactory implements b_2
{
    private final a_2<SessionStore> sessionStoreProvider;
    private final a_2<AuthenticatorRegistry> authenticatorRegistryProvider;
    private final a_2<PinKeyRepository> pinKeyRepositoryProvider;
    private final a_2<AuthenticatorRegistrationHandler> registrationHandlerProvider;
    private final a_2<FingerprintAuthenticator2> fingerprintAuthenticatorProvider;
    private final a_2<RegistrationErrorMapper> errorMapperProvider;

    /**
     * The constructor is private, so instances come only from create.
     */
    private ServiceBundleFactory(a_2<SessionStore> sessionStoreProvider, a_2<AuthenticatorRegistry> authenticatorRegistryProvider, a_2<PinKeyRepository> pinKeyRepositoryProvider,
            a_2<AuthenticatorRegistrationHandler> registrationHandlerProvider, a_2<FingerprintAuthenticator2> fingerprintAuthenticatorProvider,
            a_2<RegistrationErrorMapper> errorMapperProvider)
    {
        this.sessionStoreProvider = sessionStoreProvider;
        this.authenticatorRegistryProvider = authenticatorRegistryProvider;
        this.pinKeyRepositoryProvider = pinKeyRepositoryProvider;
        this.registrationHandlerProvider = registrationHandlerProvider;
        this.fingerprintAuthenticatorProvider = fingerprintAuthenticatorProvider;
        this.errorMapperProvider = errorMapperProvider;
    }

    public static ServiceBundleFactory create(a_2<SessionStore> sessionStoreProvider, a_2<AuthenticatorRegistry> authenticatorRegistryProvider, a_2<PinKeyRepository> pinKeyRepositoryProvider,
            a_2<AuthenticatorRegistrationHandler> registrationHandlerProvider, a_2<FingerprintAuthenticator2> fingerprintAuthenticatorProvider,
            a_2<RegistrationErrorMapper> errorMapperProvider)
    {
        return new ServiceBundleFactory(sessionStoreProvider, authenticatorRegistryProvider, pinKeyRepositoryProvider, registrationHandlerProvider, fingerprintAuthenticatorProvider, errorMapperProvider);
    }

    @Override
    public Object get()
    {
        // The arguments must keep the constructor's order: session store, registry, pin key
        // repository, registration handler, fingerprint authenticator, error mapper.
        return new AuthenticatorRegistrar3(sessionStoreProvider.get(), authenticatorRegistryProvider.get(), pinKeyRepositoryProvider.get(), registrationHandlerProvider.get(), fingerprintAuthenticatorProvider.get(), errorMapperProvider.get());
    }
}
