/*
 * Acceptance carries the registration data as a String, denial takes nothing, and an error carries
 * an Exception.
 */
package com.mirovel.mobile.sdk.android.handlers.request.callback;

/**
 * Handed to the app's custom authenticator registration action: accept with the registration
 * data, deny, or report an error.
 */
public interface CustomRegistrationCallback {
    void acceptRegistrationRequest(String data);

    void denyRegistrationRequest();

    void returnError(Exception exception);
}
