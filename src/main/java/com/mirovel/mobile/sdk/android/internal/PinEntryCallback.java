package com.mirovel.mobile.sdk.android.internal;

import app.callback.SimpleCompletionCallback;
import app.callback.error.PinError;
import com.mirovel.mobile.sdk.android.handlers.request.CreatePinRequestHandler;
import com.mirovel.mobile.sdk.android.handlers.request.callback.PinCallback;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import java.util.Arrays;

final class PinEntryCallback implements PinCallback {
    private PinChangeHandler outer;
    private UserProfile profile;
    private char[] pin;
    private SimpleCompletionCallback callback;
    private CreatePinRequestHandler cancellation;

    PinEntryCallback(PinChangeHandler outer, UserProfile profile, char[] pin, SimpleCompletionCallback callback, CreatePinRequestHandler cancellation) {
        this.outer = outer;
        this.profile = profile;
        this.pin = pin;
        this.callback = callback;
        this.cancellation = cancellation;
    }

    @Override
    public final void acceptAuthenticationRequest(char[] newPin) {
        PinChangeHandler.validateNewPin(this.outer, this.profile, this.pin, newPin, this.callback, this.cancellation);
    }

    @Override
    public final void denyAuthenticationRequest() {
        Placeholder eventLogger = this.outer.eventLogger;
        char[] currentPin = this.pin;
        if (currentPin != null) {
            Arrays.fill(currentPin, '\u0000');
        }

        this.cancellation.finishPinCreation();
        ErrorBuilderForEvent error = (new ErrorBuilderForEvent(9006)).setMessage("Authentication was canceled by user.");

        PinError pinError = new PinError(error);
        SimpleCompletionCallback callback = this.callback;
        callback.onError(pinError);

    }
}
