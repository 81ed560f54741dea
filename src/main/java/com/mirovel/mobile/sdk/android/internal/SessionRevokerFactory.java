/*
 * Dagger factory whose get builds a new AuthenticatorRegistrar4 from the AuthMethodProvider and
 * StoreFactory2 providers, resolving both on every call.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionRevokerFactory implements Factory
{
    private final Provider<AuthMethodProvider> revokerProvider;
    private final Provider<StoreFactory2> secondProvider;

    private SessionRevokerFactory(Provider<AuthMethodProvider> revokerProvider, Provider<StoreFactory2> secondProvider)
    {
        this.revokerProvider = revokerProvider;
        this.secondProvider = secondProvider;
    }

    public static SessionRevokerFactory create(Provider<AuthMethodProvider> revokerProvider, Provider<StoreFactory2> secondProvider)
    {
        return new SessionRevokerFactory(revokerProvider, secondProvider);
    }

    @Override
    public Object get()
    {
        // The object built here is an AuthenticatorRegistrar4, so anything injected through this
        // factory receives that type.
        return new AuthenticatorRegistrar4(revokerProvider.get(), secondProvider.get());
    }
}
