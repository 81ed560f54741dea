/*
 * Same shape as CustomAuthenticatorActionCallback: a String on success or an Exception on failure.
 */
package com.mirovel.mobile.sdk.android.handlers.request.callback;

/**
 * Handed to the app's custom identity provider registration action, which answers with the data
 * for the Token Server or an error.
 */
public interface CustomIdentityRegistrationCallback {
    void returnSuccess(String data);

    void returnError(Exception exception);
}
