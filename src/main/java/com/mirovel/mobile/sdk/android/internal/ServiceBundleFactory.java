/*
 * Dagger factory that builds an AuthenticatorRegistrar3 from six providers. These are the session
 * store, authenticator registry, PIN key repository, registration handler, fingerprint
 * authenticator and registration error mapper.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceBundleFactory implements Factory
{
    /**
     * Providers are kept unresolved, so each dependency is fetched only when get runs, not when
     * the factory is built.
     */
    private final Provider<SessionStore> sessionStoreProvider;
    private final Provider<AuthenticatorRegistry> authenticatorRegistryProvider;
    private final Provider<PinKeyRepository> pinKeyRepositoryProvider;
    private final Provider<AuthenticatorRegistrationHandler> registrationHandlerProvider;
    private final Provider<FingerprintAuthenticator2> fingerprintAuthenticatorProvider;
    private final Provider<RegistrationErrorMapper> errorMapperProvider;

    /**
     * The constructor is private, so create is the only way to obtain a factory.
     */
    private ServiceBundleFactory(Provider<SessionStore> sessionStoreProvider, Provider<AuthenticatorRegistry> authenticatorRegistryProvider, Provider<PinKeyRepository> pinKeyRepositoryProvider,
            Provider<AuthenticatorRegistrationHandler> registrationHandlerProvider, Provider<FingerprintAuthenticator2> fingerprintAuthenticatorProvider,
            Provider<RegistrationErrorMapper> errorMapperProvider)
    {
        this.sessionStoreProvider = sessionStoreProvider;
        this.authenticatorRegistryProvider = authenticatorRegistryProvider;
        this.pinKeyRepositoryProvider = pinKeyRepositoryProvider;
        this.registrationHandlerProvider = registrationHandlerProvider;
        this.fingerprintAuthenticatorProvider = fingerprintAuthenticatorProvider;
        this.errorMapperProvider = errorMapperProvider;
    }

    public static ServiceBundleFactory create(Provider<SessionStore> sessionStoreProvider, Provider<AuthenticatorRegistry> authenticatorRegistryProvider, Provider<PinKeyRepository> pinKeyRepositoryProvider,
            Provider<AuthenticatorRegistrationHandler> registrationHandlerProvider, Provider<FingerprintAuthenticator2> fingerprintAuthenticatorProvider,
            Provider<RegistrationErrorMapper> errorMapperProvider)
    {
        return new ServiceBundleFactory(sessionStoreProvider, authenticatorRegistryProvider, pinKeyRepositoryProvider, registrationHandlerProvider, fingerprintAuthenticatorProvider, errorMapperProvider);
    }

    @Override
    public Object get()
    {
        // Each get resolves all six providers in field order and builds a new
        // AuthenticatorRegistrar3. Whether the dependencies are shared between registrars depends
        // on how each Provider is scoped, not on this class.
        return new AuthenticatorRegistrar3(sessionStoreProvider.get(), authenticatorRegistryProvider.get(), pinKeyRepositoryProvider.get(), registrationHandlerProvider.get(), fingerprintAuthenticatorProvider.get(), errorMapperProvider.get());
    }
}
