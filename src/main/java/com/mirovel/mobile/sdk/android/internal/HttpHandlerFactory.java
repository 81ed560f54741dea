/*
 * Dagger factory whose get builds a new MessageHandler from the SessionStore and
 * AuthenticatorRegistry providers.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HttpHandlerFactory implements Factory
{
    private final Provider<SessionStore> sessionProvider;
    private final Provider<AuthenticatorRegistry> responseProvider;

    private HttpHandlerFactory(Provider<SessionStore> sessionProvider, Provider<AuthenticatorRegistry> responseProvider)
    {
        this.sessionProvider = sessionProvider;
        this.responseProvider = responseProvider;
    }

    public static HttpHandlerFactory create(Provider<SessionStore> sessionProvider, Provider<AuthenticatorRegistry> responseProvider)
    {
        return new HttpHandlerFactory(sessionProvider, responseProvider);
    }

    @Override
    public Object get()
    {
        // Both providers are resolved on every call, so how those providers are scoped decides
        // whether the dependencies are shared between handlers.
        return new MessageHandler(sessionProvider.get(), responseProvider.get());
    }
}
