/*
 * Relays SDK PIN login prompts to the UI. startAuthentication stores the SDK callback in the
 * static field for the PIN screen, copies the attempt counters and posts a StartPinLoginEvent.
 * onNextAuthenticationAttempt refreshes the counters, sets wrongAttemptPending and posts again.
 * postPinEvent consumes that flag, so only the event right after a failed attempt is marked wrong.
 */
package com.ralmevio.menzis.handlers;

import android.content.Context;
import android.util.Log;

import com.mirovel.mobile.sdk.android.handlers.request.PinAuthenticationRequestHandler;
import com.mirovel.mobile.sdk.android.handlers.request.callback.PinCallback;
import com.mirovel.mobile.sdk.android.model.entity.AuthenticationAttemptCounter;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import com.ralmevio.menzis.models.entities.StartPinLoginEvent;

public class PinLoginHandler implements PinAuthenticationRequestHandler {
    /**
     * Static so the PIN screen can reach it. Each call to startAuthentication replaces it.
     */
    public static PinCallback authCallback;
    /**
     * Copied from the SDK counter on each prompt; only remainingAttempts is passed on in the
     * event.
     */
    private int failedAttempts;
    private int maxAttempts;
    private int remainingAttempts;
    private boolean wrongAttemptPending = false;


    public PinLoginHandler(final Context context) {
    }

    @Override
    public void startAuthentication(final UserProfile userProfile, final PinCallback pinAuthCallback, final AuthenticationAttemptCounter attemptCounter) {
        userProfile.getProfileId();
        authCallback = pinAuthCallback;
        failedAttempts = attemptCounter.getFailedAttempts();
        maxAttempts = attemptCounter.getMaxAttempts();
        remainingAttempts = attemptCounter.getRemainingAttempts();

        Log.e("x", "attemptcounter = " + attemptCounter.getFailedAttempts());

        Log.e("x", "startAuthentication");

        notifyActivityStart();
    }

    @Override
    public void onNextAuthenticationAttempt(final AuthenticationAttemptCounter attemptCounter) {
        Log.e("x", "onNextAuthenticationAttempt");
        failedAttempts = attemptCounter.getFailedAttempts();

        Log.e("x", "failed attempts = " + failedAttempts);
        maxAttempts = attemptCounter.getMaxAttempts();

        Log.e("x", "maxAttempts = " + maxAttempts);

        remainingAttempts = attemptCounter.getRemainingAttempts();

        if (remainingAttempts != maxAttempts)
            Log.e("xx", "ja true in onnext");

        // Set before notifying so that the next event is marked as a wrong attempt. The first
        // prompt from startAuthentication never sets it.
        wrongAttemptPending = true;
        notifyActivityStart();
    }

    @Override
    public void finishAuthentication() {
        Log.e("x", "finishAuthentication");
    }

    private void notifyActivityStart() {
        postPinEvent("start");
        Log.e("x", "notifyActivity");
    }

    /**
     * Every event carries the latest remainingAttempts. For example, after the SDK reports 2
     * remaining, the event holds 2 and wrongAttempt true.
     */
    private void postPinEvent(final String currentStep) {
        Log.e("xx", "startLogging in");
        StartPinLoginEvent event = new StartPinLoginEvent();
        event.setRemainingAttempts(remainingAttempts);
        if (wrongAttemptPending) {
            Log.e("xx", "ja true in onnnotify");
            event.setWrongAttempt(true);
            // The flag is reset so a later prompt that is not preceded by a failure is not shown
            // as wrong.
            wrongAttemptPending = false;
        }

        org.greenrobot.eventbus.EventBus.getDefault().post(event);
    }
}
