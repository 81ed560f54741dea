/*
 * Consumer that, on receiving any value, zero-fills the two PIN arrays it was given and then tells
 * the PIN creation handler to finish. The received value itself is ignored.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.request.CreatePinRequestHandler;

import io.reactivex.functions.Consumer;

import java.util.Arrays;

final class WipeAndCompleteConsumer implements Consumer {

    private final PinChangeHandler owner;
    private final char[] buffer;
    private final char[] secondBuffer;
    private final CreatePinRequestHandler callback;

    public WipeAndCompleteConsumer(PinChangeHandler owner, char[] buffer, char[] secondBuffer, CreatePinRequestHandler callback) {
        this.owner = owner;
        this.buffer = buffer;
        this.secondBuffer = secondBuffer;
        this.callback = callback;
    }

    @Override
    public final void accept(Object obj) {
        char[] firstPin = this.buffer;
        char[] secondPin = this.secondBuffer;
        CreatePinRequestHandler actionCallback = this.callback;
        // Wipe the PIN buffers before signalling completion.
        if (firstPin != null) {
            Arrays.fill(firstPin, '\0');
        }
        if (secondPin != null) {
            Arrays.fill(secondPin, '\0');
        }
        actionCallback.finishPinCreation();
    }
}
