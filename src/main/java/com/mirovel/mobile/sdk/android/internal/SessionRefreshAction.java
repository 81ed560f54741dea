package com.mirovel.mobile.sdk.android.internal;

import com.client.sdk.android.api.handlers.session.SessionError;

import io.reactivex.functions.Action;

import lombok.AllArgsConstructor;

/**
 * Calls handleTokenRefreshSuccess only when run is invoked, using the three values fixed at
 * construction.
 */
@AllArgsConstructor
final class SessionRefreshAction implements Action {

    private final MobileAuthenticationFlow owner;
    private final TransactionResponse2 request;
    private final SessionError session;
    private final Authenticator2.Callback2 callback;

    @Override
    public void run() {
        owner.handleTokenRefreshSuccess(request, session, callback);
    }
}
