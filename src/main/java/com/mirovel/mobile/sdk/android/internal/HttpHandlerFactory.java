package com.mirovel.mobile.sdk.android.internal;

import d.c.b_2;

import f.a.a_2;

/**
 * Each get builds a new MessageHandler from the two providers.
 */
public final class HttpHandlerFactory implements b_2
{
    private final a_2<SessionStore> sessionProvider;
    private final a_2<AuthenticatorRegistry> responseProvider;

    private HttpHandlerFactory(a_2<SessionStore> sessionProvider, a_2<AuthenticatorRegistry> responseProvider)
    {
        this.sessionProvider = sessionProvider;
        this.responseProvider = responseProvider;
    }

    public static HttpHandlerFactory create(a_2<SessionStore> sessionProvider, a_2<AuthenticatorRegistry> responseProvider)
    {
        return new HttpHandlerFactory(sessionProvider, responseProvider);
    }

    @Override
    public Object get()
    {
        return new MessageHandler(sessionProvider.get(), responseProvider.get());
    }
}
