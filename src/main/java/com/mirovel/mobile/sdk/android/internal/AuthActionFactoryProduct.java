package com.mirovel.mobile.sdk.android.internal;

import e.b.b_2;

public final class AuthActionFactoryProduct {
    private final EncryptedDataHandler coordinatorProvider;
    private final AuthenticatorSelector serviceProvider;

    public final b_2 create() {
        return this.serviceProvider.selectAuthenticator(Authenticator.createFingerprint(), this.coordinatorProvider);
    }

    public AuthActionFactoryProduct(AuthenticatorSelector authenticatorSelector, EncryptedDataHandler encryptedDataHandler) {
        this.coordinatorProvider = encryptedDataHandler;
        this.serviceProvider = authenticatorSelector;
    }
}
