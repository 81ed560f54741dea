package com.mirovel.mobile.sdk.android.handlers.request;

/**
 * Implemented by the app: shows the fingerprint prompt to accept a mobile authentication request.
 */
public interface MobileAuthenticationFingerprintRequestHandler {
}
