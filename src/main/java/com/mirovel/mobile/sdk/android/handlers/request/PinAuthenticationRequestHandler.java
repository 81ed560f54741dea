package com.mirovel.mobile.sdk.android.handlers.request;

/**
 * Implemented by the app: asks the user for the PIN to authenticate.
 */
public interface PinAuthenticationRequestHandler {
}
