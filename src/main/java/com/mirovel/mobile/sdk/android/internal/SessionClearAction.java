package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.functions.Action;

/**
 * The profile is fixed at construction, and its pending authenticator is removed only when run is called.
 */
final class SessionClearAction implements Action
{
    private final AuthenticatorRegistrar4 revoker;
    private final UserProfile sessionId;

    public SessionClearAction(final AuthenticatorRegistrar4 revoker, final UserProfile sessionId)
    {
        this.revoker = revoker;
        this.sessionId = sessionId;
    }

    @Override
    public void run()
    {
        AuthenticatorRegistrar4.access$2400(revoker, sessionId);
    }
}
