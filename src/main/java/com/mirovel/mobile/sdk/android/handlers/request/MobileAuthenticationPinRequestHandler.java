package com.mirovel.mobile.sdk.android.handlers.request;

/**
 * Implemented by the app: asks the user for the PIN to accept a mobile authentication request.
 */
public interface MobileAuthenticationPinRequestHandler {
}
