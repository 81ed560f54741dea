/*
 * handleRegistrationCallback takes a Uri to pass back, and denyRegistration takes nothing.
 */
package com.mirovel.mobile.sdk.android.handlers.request.callback;

import android.net.Uri;

/**
 * Handed to the app with a browser registration: pass on the redirect the browser returned, or
 * deny the registration.
 */
public interface RegistrationCallback {
    void handleRegistrationCallback(Uri uri);

    void denyRegistration();
}
