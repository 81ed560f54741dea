package com.mirovel.mobile.sdk.android.internal;

import d.c.b_2;

import f.a.a_2;

public final class AuthenticatorProfileFactory implements b_2
{
    private final a_2<UserProfileRepository> profileProvider;
    private final a_2<AuthenticatorStore> storeProvider;

    private AuthenticatorProfileFactory(final a_2<AuthenticatorStore> provider, final a_2<UserProfileRepository> provider2) {
        this.storeProvider = provider;
        this.profileProvider = provider2;
    }

    public static AuthenticatorProfileFactory create(final a_2<AuthenticatorStore> provider, final a_2<UserProfileRepository> provider2) {
        return new AuthenticatorProfileFactory(provider, provider2);
    }

    /**
     * Each call builds a new AuthenticatorDeregistrationUseCase from the store and profile
     * repository.
     */
    public final Object get() {
        return new AuthenticatorDeregistrationUseCase(this.storeProvider.get(), this.profileProvider.get());
    }
}
