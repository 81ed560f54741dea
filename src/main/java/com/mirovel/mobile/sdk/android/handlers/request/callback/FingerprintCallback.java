/*
 * Same three argument-free answers as CustomCallback, used with the fingerprint handlers.
 */
package com.mirovel.mobile.sdk.android.handlers.request.callback;

/**
 * Handed to the app with a fingerprint request: accept, deny, or fall back to the PIN.
 */
public interface FingerprintCallback {
    void acceptAuthenticationRequest();

    void denyAuthenticationRequest();

    void fallbackToPin();
}
