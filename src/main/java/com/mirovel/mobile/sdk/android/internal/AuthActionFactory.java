package com.mirovel.mobile.sdk.android.internal;

import d.c.b_2;

import f.a.a_2;

public final class AuthActionFactory implements b_2 {
    private final a_2<AuthenticatorSelector> coordinatorProvider;
    private final a_2<EncryptedDataHandler> serviceProvider;

    private AuthActionFactory(a_2<AuthenticatorSelector> coordinatorProvider, a_2<EncryptedDataHandler> serviceProvider) {
        this.coordinatorProvider = coordinatorProvider;
        this.serviceProvider = serviceProvider;
    }

    public static AuthActionFactory create(a_2<AuthenticatorSelector> coordinatorProvider, a_2<EncryptedDataHandler> serviceProvider) {
        return new AuthActionFactory(coordinatorProvider, serviceProvider);
    }

    @Override
    public final AuthActionFactoryProduct get() {
        return new AuthActionFactoryProduct(coordinatorProvider.get(), serviceProvider.get());
    }
}
