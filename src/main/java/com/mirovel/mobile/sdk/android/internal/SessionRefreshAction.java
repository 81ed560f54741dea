package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.request.MobileAuthenticationPinRequestHandler;

import io.reactivex.functions.Action;

import lombok.AllArgsConstructor;

/**
 * Calls MobileAuthenticationFlow.onConfirmed only when run is invoked, using the three values fixed at
 * construction.
 */
@AllArgsConstructor
final class SessionRefreshAction implements Action {

    private final MobileAuthenticationFlow owner;
    private final TransactionResponse2 request;
    private final MobileAuthenticationPinRequestHandler session;
    private final Authenticator2.Callback2 callback;

    @Override
    public void run() {
        MobileAuthenticationFlow.onConfirmed(owner, request, session, callback);
    }
}
