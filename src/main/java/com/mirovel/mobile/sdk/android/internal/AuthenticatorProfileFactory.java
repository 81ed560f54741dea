/*
 * Dagger factory that builds a new AuthenticatorDeregistrationUseCase on every get() from an
 * AuthenticatorSelector and a PinKeyRepository. Neither provider is resolved before that point.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthenticatorProfileFactory implements Factory
{
    private final Provider<PinKeyRepository> profileProvider;
    private final Provider<AuthenticatorSelector> storeProvider;

    private AuthenticatorProfileFactory(final Provider<AuthenticatorSelector> provider, final Provider<PinKeyRepository> provider2) {
        this.storeProvider = provider;
        this.profileProvider = provider2;
    }

    public static AuthenticatorProfileFactory create(final Provider<AuthenticatorSelector> provider, final Provider<PinKeyRepository> provider2) {
        return new AuthenticatorProfileFactory(provider, provider2);
    }

    /**
     * Selector first, repository second, matching the argument order of create().
     */
    public final Object get() {
        return new AuthenticatorDeregistrationUseCase(this.storeProvider.get(), this.profileProvider.get());
    }
}
