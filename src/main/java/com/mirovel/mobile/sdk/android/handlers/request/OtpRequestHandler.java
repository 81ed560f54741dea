package com.mirovel.mobile.sdk.android.handlers.request;

/**
 * Implemented by the app: asks the user to confirm a mobile authentication with an OTP.
 */
public interface OtpRequestHandler {
}
