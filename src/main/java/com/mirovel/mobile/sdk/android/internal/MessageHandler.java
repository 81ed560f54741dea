/*
 * Deregisters an authenticator for the current session. The session profile comes from
 * SessionStore, and the authenticator is derived from the given MirovelAuthenticator. If either
 * one is null, nothing happens.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.MirovelAuthenticator;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

public final class MessageHandler
{
    private final SessionStore sessionProvider;
    private final AuthenticatorRegistry messageSender;

    public MessageHandler(final SessionStore sessionProvider, final AuthenticatorRegistry messageSender)
    {
        this.sessionProvider = sessionProvider;
        this.messageSender = messageSender;
    }

    public void handleMessage(final MirovelAuthenticator message)
    {
        UserProfile session = sessionProvider.getKey();
        Authenticator registration = Authenticator.fromDevice(message);
        if (session != null && registration != null)
        {
            // The call is fire-and-forget: errors become completion and the subscription is not
            // kept, so the caller never learns the outcome.
            messageSender.deregister(registration, session)
                    .onErrorComplete()
                    .subscribe();
        }
    }
}
