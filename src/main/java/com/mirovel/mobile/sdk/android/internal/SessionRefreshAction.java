package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.request.MobileAuthenticationPinRequestHandler;

import io.reactivex.functions.Action;

/**
 * Calls handleTokenRefreshSuccess only when run is invoked, using the three values fixed at
 * construction.
 */
final class SessionRefreshAction implements Action {

    private final MobileAuthenticationFlow owner;
    private final TransactionResponse2 request;
    private final MobileAuthenticationPinRequestHandler session;
    private final Authenticator2.Callback2 callback;

    SessionRefreshAction(final MobileAuthenticationFlow owner, final TransactionResponse2 request, final MobileAuthenticationPinRequestHandler session, final Authenticator2.Callback2 callback) {
        this.owner = owner;
        this.request = request;
        this.session = session;
        this.callback = callback;
    }

    @Override
    public void run() {
        owner.handleTokenRefreshSuccess(request, session, callback);
    }
}
