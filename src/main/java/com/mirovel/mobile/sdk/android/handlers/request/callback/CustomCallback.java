/*
 * Three argument-free answers, so unlike PinCallback no user data flows back through it.
 */
package com.mirovel.mobile.sdk.android.handlers.request.callback;

/**
 * Handed to the app with a custom authenticator request: accept, deny, or fall back to the PIN.
 */
public interface CustomCallback {
    void acceptAuthenticationRequest();

    void denyAuthenticationRequest();

    void fallbackToPin();
}
