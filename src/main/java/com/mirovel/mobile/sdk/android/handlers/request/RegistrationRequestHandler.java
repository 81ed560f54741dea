package com.mirovel.mobile.sdk.android.handlers.request;

/**
 * Implemented by the app: opens the browser registration of a user.
 */
public interface RegistrationRequestHandler {
}
