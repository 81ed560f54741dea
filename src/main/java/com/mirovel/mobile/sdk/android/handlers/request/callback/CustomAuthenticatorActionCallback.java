/*
 * Success carries a String and failure carries an Exception; unlike CustomRegistrationCallback,
 * this interface has no deny answer.
 */
package com.mirovel.mobile.sdk.android.handlers.request.callback;

/**
 * Handed to the app's custom authenticator authentication action, which answers with the data
 * for the Token Server or an error.
 */
public interface CustomAuthenticatorActionCallback {
    void returnSuccess(String data);

    void returnError(Exception exception);
}
