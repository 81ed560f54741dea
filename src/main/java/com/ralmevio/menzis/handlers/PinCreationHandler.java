/*
 * Drives SDK PIN creation with a two-step entry. startPinCreation posts a StartPinCreatonEvent and
 * stores a new PinHolder in the static field for the PIN screen, which passes each entered PIN to
 * verifyPin. The first entry is registered with the client and kept only once registration
 * succeeds. The next entry is compared with it and the stored copy is wiped: on a match the PIN
 * goes to the SDK callback, otherwise a PinValidationEvent with pinsEqual false is posted. SDK
 * errors post a plain PinValidationEvent.
 */
package com.ralmevio.menzis.handlers;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import app.callback.NotifyCallback;
import app.callback.error.ExportError;
import com.mirovel.mobile.sdk.android.handlers.request.callback.PinCallback;

import com.ralmevio.menzis.MirovelClientProvider;
import com.ralmevio.menzis.controllers.activity.PinTestActivity;
import com.ralmevio.menzis.models.entities.PinValidationEvent;
import com.ralmevio.menzis.models.entities.StartPinCreatonEvent;

import java.util.Arrays;

public class PinCreationHandler implements com.mirovel.mobile.sdk.android.handlers.request.CreatePinRequestHandler {
    final private Context context;

    /**
     * Static so the PIN screen can reach the current holder. Each call to startPinCreation
     * replaces it with a holder for the newly passed handler.
     */
    public static PinHolder pinHolder;

    public PinCreationHandler(final Context context) {
        this.context = context;
    }

    @Override
    public void finishPinCreation() {

    }

    @Override
    public void onNextPinCreationAttempt(final ExportError error) {
        reportPinError(error);
    }

    @Override
    public void startPinCreation(final com.mirovel.mobile.sdk.android.model.entity.UserProfile userProfile, final PinCallback pinHandler, final int pinLength) {
        startPinCreation("test bericht", "");
        Log.e("x", "startPinCreation");

        // A new holder per request drops any first entry kept by the previous holder.
        pinHolder = new PinHolder(pinHandler);
    }

    public class PinHolder {

        final private PinCallback authCallback;
        private char[] pin;

        public PinHolder(final PinCallback authCallback) {
            this.authCallback = authCallback;
        }

        /**
         * The PIN is kept only in onSuccess, so until registration succeeds hasPin stays false and
         * the next verifyPin call registers again.
         */
        private void savePin(final char[] pin) {
            MirovelClientProvider.getClient(context).getUserClient().registerCharHandler(pin, new NotifyCallback() {
                @Override
                public void onError(ExportError error) {
                    reportPinError(error);

                }

                @Override
                public void onSuccess() {
                    PinHolder.this.pin = pin;
                }
            });
        }

        private boolean hasPin() {
            return pin != null;
        }

        /**
         * The stored array is the same one passed to savePin, so zeroing it also wipes the
         * caller's array.
         */
        private void clearPin() {

            if (hasPin()) {
                for (int i = 0; i < pin.length; i++) {
                    pin[i] = 0;
                }

                pin = null;
            }
        }

        /**
         * The first call stores the PIN and the second call confirms it.
         */
        public void verifyPin(char[] pin) {
            if (hasPin()) {
                confirmPin(pin);
            } else {
                savePin(pin);
            }
        }

        public void confirmPin(char[] pin) {
            // The comparison must happen before clearPin, which zeroes the stored array. Clearing
            // on both outcomes means that after a mismatch (1234, then 1243) the next entry is
            // treated as a new first entry.
            boolean pinsEqual = Arrays.equals(this.pin, pin);
            clearPin();

            if (pinsEqual) {
                authCallback.acceptAuthenticationRequest(pin);
            } else {

                Log.e("xx", "pins not equal");
                PinValidationEvent event = new PinValidationEvent();
                event.setPinsEqual(false);
                org.greenrobot.eventbus.EventBus.getDefault().post(event);
            }
        }
    }

    private void startPinCreation(final String pin, final String message) {
        startPinActivity(pin, message, "start");
    }

    private void startPinActivity(final String pin, final String message, String problem) {

        Intent intent = new Intent(context, PinTestActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        org.greenrobot.eventbus.EventBus.getDefault().post(new StartPinCreatonEvent());
    }

    /**
     * The switch has only a default branch, so every error type posts the same PinValidationEvent
     * with default fields.
     */
    private void reportPinError(final ExportError error) {

        switch (error.getErrorType()) {
            default:

                break;
        }
        org.greenrobot.eventbus.EventBus.getDefault().post(new PinValidationEvent());
    }
}
