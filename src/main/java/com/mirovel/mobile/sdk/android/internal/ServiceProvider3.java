package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a SortedCertificateLoader from MobileAuthRepository, SessionManager,
 * PendingRequestsErrorMapper and ErrorRecovery providers. The private constructor leaves create as
 * the only entry point. Each get call asks every provider once and returns a new loader.
 */
public final class ServiceProvider3 implements Factory {

    private final Provider<MobileAuthRepository> storageProvider;
    private final Provider<SessionManager> sessionProvider;
    private final Provider<PendingRequestsErrorMapper> errorMapperProvider;
    private final Provider<ErrorRecovery> errorRecoveryProvider;

    private ServiceProvider3(Provider<MobileAuthRepository> storageProvider, Provider<SessionManager> sessionProvider, Provider<PendingRequestsErrorMapper> errorMapperProvider, Provider<ErrorRecovery> errorRecoveryProvider) {
        this.storageProvider = storageProvider;
        this.sessionProvider = sessionProvider;
        this.errorMapperProvider = errorMapperProvider;
        this.errorRecoveryProvider = errorRecoveryProvider;
    }

    public static ServiceProvider3 create(Provider<MobileAuthRepository> storageProvider, Provider<SessionManager> sessionProvider, Provider<PendingRequestsErrorMapper> errorMapperProvider, Provider<ErrorRecovery> errorRecoveryProvider) {
        return new ServiceProvider3(storageProvider, sessionProvider, errorMapperProvider, errorRecoveryProvider);
    }

    @Override
    public final Object get() {
        // The argument order follows the loader's constructor. Each get yields a fresh loader, so
        // any sharing between loaders comes only from what the providers return.
        return new SortedCertificateLoader(this.storageProvider.get(), this.sessionProvider.get(), this.errorMapperProvider.get(), this.errorRecoveryProvider.get());
    }
}
