package com.mirovel.mobile.sdk.android.internal;

import app.callback.NotifyCallback;
import app.callback.SimpleCompletionCallback;
import app.callback.error.ExportError;
import com.mirovel.mobile.sdk.android.handlers.request.CreatePinRequestHandler;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import java.util.Arrays;

final class PinChangeCompletionCallback implements NotifyCallback {
    private PinChangeHandler outer;
    private UserProfile profile;
    private char[] oldPin;

    private char[] newPin;
    private SimpleCompletionCallback callback;
    private CreatePinRequestHandler completion;

    PinChangeCompletionCallback(PinChangeHandler outer, UserProfile profile, char[] oldPin, char[] newPin, SimpleCompletionCallback callback, CreatePinRequestHandler completion) {
        this.outer = outer;
        this.profile = profile;
        this.oldPin = oldPin;
        this.newPin = newPin;
        this.callback = callback;
        this.completion = completion;
    }

    @Override
    public final void onError(ExportError error) {
        Placeholder eventLogger = outer.eventLogger;
        char[] pin = newPin;
        if (pin != null) {
            Arrays.fill(pin, '\u0000');
        }

        completion.onNextPinCreationAttempt(error);
    }

    @Override
    public final void onSuccess() {
        PinChangeHandler.changePinKey(outer, profile, oldPin, newPin, callback, completion);
    }

}
