package com.mirovel.mobile.sdk.android.internal;

import d.c.b_2;

import f.a.a_2;

/**
 * Each get builds a new AuthenticatorRegistrar4 from the AuthMethodProvider and StoreFactory2
 * providers.
 */
public final class SessionRevokerFactory implements b_2
{
    private final a_2<AuthMethodProvider> revokerProvider;
    private final a_2<StoreFactory2> secondProvider;

    private SessionRevokerFactory(a_2<AuthMethodProvider> revokerProvider, a_2<StoreFactory2> secondProvider)
    {
        this.revokerProvider = revokerProvider;
        this.secondProvider = secondProvider;
    }

    public static SessionRevokerFactory create(a_2<AuthMethodProvider> revokerProvider, a_2<StoreFactory2> secondProvider)
    {
        return new SessionRevokerFactory(revokerProvider, secondProvider);
    }

    @Override
    public Object get()
    {
        return new AuthenticatorRegistrar4(revokerProvider.get(), secondProvider.get());
    }
}
