/*
 * Three answers: acceptance carries a String, denial carries nothing, and an error carries an
 * Exception.
 */
package com.mirovel.mobile.sdk.android.handlers.request.callback;

/**
 * Handed to the app's custom authenticator deregistration action: accept with the user's data,
 * deny, or report an error.
 */
public interface CustomAuthenticatorDeregistrationCallback {
    void acceptDeregistrationRequest(String data);

    void denyDeregistrationRequest();

    void returnError(Exception exception);
}
