/*
 * The PIN arrives as a char array rather than a String, and denial carries nothing.
 */
package com.mirovel.mobile.sdk.android.handlers.request.callback;

/**
 * Handed to the app with a PIN request: answer with the PIN the user entered, or deny.
 */
public interface PinCallback {
    void acceptAuthenticationRequest(char[] pin);

    void denyAuthenticationRequest();
}
