/*
 * Dagger factory that builds a new AuthActionFactoryProduct on each get call, taking an
 * AuthenticatorSelector and an EncryptedDataHandler from its two providers.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthActionFactory implements Factory {
    private final Provider<AuthenticatorSelector> coordinatorProvider;
    private final Provider<EncryptedDataHandler> serviceProvider;

    private AuthActionFactory(Provider<AuthenticatorSelector> coordinatorProvider, Provider<EncryptedDataHandler> serviceProvider) {
        this.coordinatorProvider = coordinatorProvider;
        this.serviceProvider = serviceProvider;
    }

    public static AuthActionFactory create(Provider<AuthenticatorSelector> coordinatorProvider, Provider<EncryptedDataHandler> serviceProvider) {
        return new AuthActionFactory(coordinatorProvider, serviceProvider);
    }

    @Override
    public final AuthActionFactoryProduct get() {
        // Arguments follow the product constructor's order, selector first and handler second,
        // which is why coordinatorProvider is read before serviceProvider.
        return new AuthActionFactoryProduct(coordinatorProvider.get(), serviceProvider.get());
    }
}
