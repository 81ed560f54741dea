/*
 * Dagger factory that builds an AuthenticatorDeregistrar from five injected dependencies: a
 * DeregistrationService, an AuthenticatorStore, an AuthenticatorRegistry, an ErrorRecovery and an
 * ExceptionMapper. Instances come only from create, as the constructor is private, and each get
 * builds a new deregistrar.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceFactory12 implements Factory {
    private final Provider<DeregistrationService> deregistrationServiceProvider;
    private final Provider<AuthenticatorStore> authenticatorStoreProvider;
    private final Provider<AuthenticatorRegistry> authenticatorRegistryProvider;
    private final Provider<ErrorRecovery> errorRecoveryProvider;
    private final Provider<ExceptionMapper> exceptionMapperProvider;

    /**
     * Only stores the providers; no dependency is requested until get is called.
     */
    private ServiceFactory12(
            Provider<DeregistrationService> deregistrationServiceProvider,
            Provider<AuthenticatorStore> authenticatorStoreProvider,
            Provider<AuthenticatorRegistry> authenticatorRegistryProvider,
            Provider<ErrorRecovery> errorRecoveryProvider,
            Provider<ExceptionMapper> exceptionMapperProvider) {
        this.deregistrationServiceProvider = deregistrationServiceProvider;
        this.authenticatorStoreProvider = authenticatorStoreProvider;
        this.authenticatorRegistryProvider = authenticatorRegistryProvider;
        this.errorRecoveryProvider = errorRecoveryProvider;
        this.exceptionMapperProvider = exceptionMapperProvider;
    }

    public static ServiceFactory12 create(
            Provider<DeregistrationService> deregistrationServiceProvider,
            Provider<AuthenticatorStore> authenticatorStoreProvider,
            Provider<AuthenticatorRegistry> authenticatorRegistryProvider,
            Provider<ErrorRecovery> errorRecoveryProvider,
            Provider<ExceptionMapper> exceptionMapperProvider) {
        // Argument order must match the constructor; the five provider types are distinct, so a
        // mismatched order fails to compile.
        return new ServiceFactory12(
                deregistrationServiceProvider,
                authenticatorStoreProvider,
                authenticatorRegistryProvider,
                errorRecoveryProvider,
                exceptionMapperProvider);
    }

    /**
     * Java evaluates the arguments left to right, so the providers are asked in field order; the
     * ErrorRecovery handed over is the kind whose transformers re-emit an error after an optional
     * sync.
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
