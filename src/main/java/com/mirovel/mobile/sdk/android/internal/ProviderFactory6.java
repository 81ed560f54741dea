package com.mirovel.mobile.sdk.android.internal;

import d.c.b_2;

import f.a.a_2;

public final class ProviderFactory6 implements b_2 {
    private final a_2<DeregistrationHandler> deregistrationHandlerProvider;
    private final a_2<DeregisterErrorMapper> errorMapperProvider;
    private final a_2<SessionManager> sessionManagerProvider;

    /**
     * Parameter order differs from field order. It mirrors the UserProfileDeregistrar constructor,
     * so the session manager comes first.
     */
    private ProviderFactory6(a_2<SessionManager> sessionManagerProvider, a_2<DeregistrationHandler> deregistrationHandlerProvider, a_2<DeregisterErrorMapper> errorMapperProvider) {
        this.sessionManagerProvider = sessionManagerProvider;
        this.deregistrationHandlerProvider = deregistrationHandlerProvider;
        this.errorMapperProvider = errorMapperProvider;
    }

    @Override
    public final Object get() {
        // A new deregistrar is built on each call, with fresh reads of all three sources.
        return new UserProfileDeregistrar(this.sessionManagerProvider.get(), this.deregistrationHandlerProvider.get(), this.errorMapperProvider.get());
    }

    public static ProviderFactory6 create(a_2<SessionManager> sessionManagerProvider, a_2<DeregistrationHandler> deregistrationHandlerProvider, a_2<DeregisterErrorMapper> errorMapperProvider) {
        return new ProviderFactory6(sessionManagerProvider, deregistrationHandlerProvider, errorMapperProvider);
    }
}
