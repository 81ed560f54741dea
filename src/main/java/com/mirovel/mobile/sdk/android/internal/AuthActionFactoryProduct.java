/*
 * Holds an AuthenticatorSelector and an EncryptedDataHandler and turns them into a Completable
 * that selects a fingerprint authenticator.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.Completable;

public final class AuthActionFactoryProduct {
    private final EncryptedDataHandler coordinatorProvider;
    private final AuthenticatorSelector serviceProvider;

    public final Completable create() {
        // A new fingerprint Authenticator is created on each call and handed to the selector
        // together with the stored handler.
        return this.serviceProvider.selectAuthenticator(Authenticator.createFingerprint(), this.coordinatorProvider);
    }

    public AuthActionFactoryProduct(AuthenticatorSelector authenticatorSelector, EncryptedDataHandler encryptedDataHandler) {
        this.coordinatorProvider = encryptedDataHandler;
        this.serviceProvider = authenticatorSelector;
    }
}
