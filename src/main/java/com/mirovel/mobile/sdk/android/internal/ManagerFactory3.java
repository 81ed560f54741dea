/*
 * Dagger factory that assembles an EnrollmentFlow from four providers: session store, session
 * manager, RSA key request handler and enrollment error mapper.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ManagerFactory3 implements Factory {
    private final Provider<EnrollmentErrorMapper> enrollmentErrorMapperProvider;
    private final Provider<RsaKeyRequestHandler> rsaKeyRequestHandlerProvider;
    private final Provider<SessionManager> sessionManagerProvider;
    private final Provider<SessionStore> sessionStoreProvider;

    /**
     * Private, so callers reach it through create, whose parameter order matches this one.
     */
    private ManagerFactory3(Provider<SessionStore> sessionStoreProvider, Provider<SessionManager> sessionManagerProvider, Provider<RsaKeyRequestHandler> rsaKeyRequestHandlerProvider, Provider<EnrollmentErrorMapper> enrollmentErrorMapperProvider) {
        this.sessionStoreProvider = sessionStoreProvider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.rsaKeyRequestHandlerProvider = rsaKeyRequestHandlerProvider;
        this.enrollmentErrorMapperProvider = enrollmentErrorMapperProvider;
    }

    @Override
    public final Object get() {
        // Each call resolves every provider once and builds a new flow, so each EnrollmentFlow
        // gets whatever instances the providers return at that moment. The constructor takes them
        // in the order store, manager, handler, mapper.
        return new EnrollmentFlow(this.sessionStoreProvider.get(), this.sessionManagerProvider.get(), this.rsaKeyRequestHandlerProvider.get(), this.enrollmentErrorMapperProvider.get());
    }

    public static ManagerFactory3 create(Provider<SessionStore> sessionStoreProvider, Provider<SessionManager> sessionManagerProvider, Provider<RsaKeyRequestHandler> rsaKeyRequestHandlerProvider, Provider<EnrollmentErrorMapper> enrollmentErrorMapperProvider) {
        return new ManagerFactory3(sessionStoreProvider, sessionManagerProvider, rsaKeyRequestHandlerProvider, enrollmentErrorMapperProvider);
    }
}
