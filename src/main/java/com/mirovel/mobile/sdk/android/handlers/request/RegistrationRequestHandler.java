/*
 * Registered by build() through registerRequestInterceptor; launch receives the Uri to open and a
 * RegistrationCallback for the result.
 */
package com.mirovel.mobile.sdk.android.handlers.request;

import android.net.Uri;

import com.mirovel.mobile.sdk.android.handlers.request.callback.RegistrationCallback;

/**
 * Implemented by the app: opens the browser registration of a user.
 */
public interface RegistrationRequestHandler {
    void launch(Uri uri, RegistrationCallback callback);
}
