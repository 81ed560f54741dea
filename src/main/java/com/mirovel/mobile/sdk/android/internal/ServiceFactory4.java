package com.mirovel.mobile.sdk.android.internal;

import d.c.b_2;

import f.a.a_2;

/**
 * Builds a new UserProfileSetLoader on every get call, using the AuthMethodProvider current at
 * that moment.
 */
public final class ServiceFactory4 implements b_2
{
    @Override
    public final Object get()
    {
        return new UserProfileSetLoader(authMethodProvider.get());
    }

    private final a_2<AuthMethodProvider> authMethodProvider;

    private ServiceFactory4(a_2<AuthMethodProvider> authMethodProvider)
    {
        this.authMethodProvider = authMethodProvider;
    }

    public static ServiceFactory4 create(a_2<AuthMethodProvider> authMethodProvider)
    {
        return new ServiceFactory4(authMethodProvider);
    }
}
