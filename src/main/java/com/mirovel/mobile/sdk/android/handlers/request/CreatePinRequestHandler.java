/*
 * App-side PIN creation handler that build() registers through registerEventHandler;
 * startPinCreation receives the profile, a PinCallback and pinLength, onNextPinCreationAttempt
 * receives an ExportError, and finishPinCreation ends the exchange.
 */
package com.mirovel.mobile.sdk.android.handlers.request;

import app.callback.error.ExportError;
import com.mirovel.mobile.sdk.android.handlers.request.callback.PinCallback;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

/**
 * Implemented by the app: asks the user for a new PIN.
 */
public interface CreatePinRequestHandler {
    void startPinCreation(UserProfile userProfile, PinCallback callback, int pinLength);

    void onNextPinCreationAttempt(ExportError error);

    void finishPinCreation();
}
