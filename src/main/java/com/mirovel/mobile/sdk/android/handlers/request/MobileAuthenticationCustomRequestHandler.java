package com.mirovel.mobile.sdk.android.handlers.request;

/**
 * Implemented by the app: runs a custom authenticator to accept a mobile authentication request.
 */
public interface MobileAuthenticationCustomRequestHandler {
}
