package com.mirovel.mobile.sdk.android.handlers.request;

/**
 * Implemented by the app: runs a custom authenticator to authenticate a user.
 */
public interface CustomAuthenticationRequestHandler {
    void finish();
}
