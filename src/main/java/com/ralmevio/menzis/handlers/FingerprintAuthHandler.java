/*
 * Relays SDK fingerprint prompts to the UI through the default EventBus. show stores the SDK
 * callback in the static field for the fingerprint screen and posts a start event. showProgress,
 * showRetry and dismiss post the same event type flagged captured, next and finish. The events are
 * posted without stickiness, so only subscribers registered at that moment receive them.
 */
package com.ralmevio.menzis.handlers;

import android.content.Context;
import android.util.Log;

import com.mirovel.mobile.sdk.android.handlers.request.callback.FingerprintCallback;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import com.ralmevio.menzis.models.entities.StartFPLoginEvent;

public class FingerprintAuthHandler implements com.mirovel.mobile.sdk.android.handlers.request.FingerprintAuthenticationRequestHandler {

    /**
     * Static so the fingerprint screen can reach it. Each call to show replaces it.
     */
    public static FingerprintCallback fingerprintCallback;

    public FingerprintAuthHandler(final Context context) {
    }

    @Override
    public void show(final UserProfile userProfile, final FingerprintCallback fingerprintAuthCallback) {
        fingerprintCallback = fingerprintAuthCallback;

        userProfile.getProfileId();
        postFingerprintEvent("start");
        Log.e("xx", "FP command start");
    }

    /**
     * Each event gets exactly one flag set; any step string other than "start", "captured" or
     * "next" is treated as finish.
     */
    private void postFingerprintEvent(final String currentStep) {
        StartFPLoginEvent event = new StartFPLoginEvent();
        if (currentStep.equals("start")) {
            event.setStart(true);
        } else if (currentStep.equals("captured")) {
            event.setCaptured(true);
        } else if (currentStep.equals("next")) {
            event.setNext(true);
        } else {
            event.setFinish(true);
        }

        org.greenrobot.eventbus.EventBus.getDefault().post(event);
        Log.e("cuma", "open fingerprint screen");
    }


    @Override
    public void showProgress() {

        postFingerprintEvent("captured");
        Log.e("xx", "FP show scanning");
    }

    @Override
    public void showRetry() {

        postFingerprintEvent("next");
        Log.e("xx", "FP received_fibgerprint (onnextauth)");
    }

    @Override
    public void dismiss() {
        postFingerprintEvent("finish");
        Log.e("xx", "FP finishauth");
    }
}
