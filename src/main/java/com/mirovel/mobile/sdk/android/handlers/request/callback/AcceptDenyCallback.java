/*
 * Two argument-free answers: one accepts the request it was handed with and one denies it.
 */
package com.mirovel.mobile.sdk.android.handlers.request.callback;

/**
 * Handed to the app with a mobile authentication request: accept or deny it.
 */
public interface AcceptDenyCallback {
    void acceptAuthenticationRequest();

    void denyAuthenticationRequest();
}
