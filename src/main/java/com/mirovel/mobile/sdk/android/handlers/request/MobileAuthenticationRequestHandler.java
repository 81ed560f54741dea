package com.mirovel.mobile.sdk.android.handlers.request;

/**
 * Implemented by the app: asks the user to accept or deny a mobile authentication request.
 */
public interface MobileAuthenticationRequestHandler {
}
