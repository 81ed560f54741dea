package com.mirovel.mobile.sdk.android.internal;

import d.c.b_2;

import f.a.a_2;

/**
 * Builds an EnrollmentFlow from four injected sources. The private constructor leaves create as
 * the only way in.
 */
public final class ManagerFactory3 implements b_2 {
    private final a_2<EnrollmentErrorMapper> enrollmentErrorMapperProvider;
    private final a_2<RsaKeyRequestHandler> rsaKeyRequestHandlerProvider;
    private final a_2<SessionManager> sessionManagerProvider;
    private final a_2<SessionStore> sessionStoreProvider;

    private ManagerFactory3(a_2<SessionStore> sessionStoreProvider, a_2<SessionManager> sessionManagerProvider, a_2<RsaKeyRequestHandler> rsaKeyRequestHandlerProvider, a_2<EnrollmentErrorMapper> enrollmentErrorMapperProvider) {
        this.sessionStoreProvider = sessionStoreProvider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.rsaKeyRequestHandlerProvider = rsaKeyRequestHandlerProvider;
        this.enrollmentErrorMapperProvider = enrollmentErrorMapperProvider;
    }

    @Override
    public final Object get() {
        // Each call builds a new flow. The order must stay session store, session manager, RSA key
        // handler, then error mapper, to match EnrollmentFlow.
        return new EnrollmentFlow(this.sessionStoreProvider.get(), this.sessionManagerProvider.get(), this.rsaKeyRequestHandlerProvider.get(), this.enrollmentErrorMapperProvider.get());
    }

    public static ManagerFactory3 create(a_2<SessionStore> sessionStoreProvider, a_2<SessionManager> sessionManagerProvider, a_2<RsaKeyRequestHandler> rsaKeyRequestHandlerProvider, a_2<EnrollmentErrorMapper> enrollmentErrorMapperProvider) {
        return new ManagerFactory3(sessionStoreProvider, sessionManagerProvider, rsaKeyRequestHandlerProvider, enrollmentErrorMapperProvider);
    }
}
