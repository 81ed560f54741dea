package com.mirovel.mobile.sdk.android.internal;

import d.c.b_2;

import f.a.a_2;

/**
 * Nothing is cached here, and every get() builds a new AuthenticatorDeregistrar.
 */
public final class ServiceFactory12 implements b_2<Object> {
    private final a_2<DeregistrationService> deregistrationServiceProvider;
    private final a_2<AuthenticatorStore> authenticatorStoreProvider;
    private final a_2<AuthenticatorRegistry> authenticatorRegistryProvider;
    private final a_2<ErrorRecovery> errorRecoveryProvider;
    private final a_2<ExceptionMapper> exceptionMapperProvider;

    /**
     * Only the providers are stored. The five dependencies are not resolved until get(), so
     * building this factory creates none of them.
     */
    private ServiceFactory12(
            a_2<DeregistrationService> deregistrationServiceProvider,
            a_2<AuthenticatorStore> authenticatorStoreProvider,
            a_2<AuthenticatorRegistry> authenticatorRegistryProvider,
            a_2<ErrorRecovery> errorRecoveryProvider,
            a_2<ExceptionMapper> exceptionMapperProvider) {
        this.deregistrationServiceProvider = deregistrationServiceProvider;
        this.authenticatorStoreProvider = authenticatorStoreProvider;
        this.authenticatorRegistryProvider = authenticatorRegistryProvider;
        this.errorRecoveryProvider = errorRecoveryProvider;
        this.exceptionMapperProvider = exceptionMapperProvider;
    }

    public static ServiceFactory12 create(
            a_2<DeregistrationService> deregistrationServiceProvider,
            a_2<AuthenticatorStore> authenticatorStoreProvider,
            a_2<AuthenticatorRegistry> authenticatorRegistryProvider,
            a_2<ErrorRecovery> errorRecoveryProvider,
            a_2<ExceptionMapper> exceptionMapperProvider) {
        return new ServiceFactory12(
                deregistrationServiceProvider,
                authenticatorStoreProvider,
                authenticatorRegistryProvider,
                errorRecoveryProvider,
                exceptionMapperProvider);
    }

    /**
     * The arguments are passed in the same order as the fields, and that order must match the
     * AuthenticatorDeregistrar constructor.
     */
    public final Object get() {
        return new AuthenticatorDeregistrar(
                deregistrationServiceProvider.get(),
                authenticatorStoreProvider.get(),
                authenticatorRegistryProvider.get(),
                errorRecoveryProvider.get(),
                exceptionMapperProvider.get());
    }
}
