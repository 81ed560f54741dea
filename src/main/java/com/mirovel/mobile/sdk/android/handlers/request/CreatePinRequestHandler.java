package com.mirovel.mobile.sdk.android.handlers.request;

/**
 * Implemented by the app: asks the user for a new PIN.
 */
public interface CreatePinRequestHandler {
}
