/*
 * Dagger factory that builds a new UserProfileSetLoader from the current AuthMethodProvider on
 * each get call. create is the only entry point because the constructor is private.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceFactory4 implements Factory
{
    @Override
    public final Object get()
    {
        return new UserProfileSetLoader(authMethodProvider.get());
    }

    private final Provider<AuthMethodProvider> authMethodProvider;

    private ServiceFactory4(Provider<AuthMethodProvider> authMethodProvider)
    {
        this.authMethodProvider = authMethodProvider;
    }

    public static ServiceFactory4 create(Provider<AuthMethodProvider> authMethodProvider)
    {
        return new ServiceFactory4(authMethodProvider);
    }
}
