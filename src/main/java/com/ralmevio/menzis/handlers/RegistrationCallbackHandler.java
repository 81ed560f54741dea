/*
 * Opens the SDK registration URL in an external activity and keeps the SDK callback in a static
 * field. When the app receives the redirect URI, handleCallbackUri passes it to that callback once
 * and then clears it.
 */
package com.ralmevio.menzis.handlers;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.mirovel.mobile.sdk.android.handlers.request.callback.RegistrationCallback;

public class RegistrationCallbackHandler implements com.mirovel.mobile.sdk.android.handlers.request.RegistrationRequestHandler {

    final private Context context;

    /**
     * Holds at most one pending callback. It is set in launch, used once by handleCallbackUri and then
     * cleared, so later URIs are ignored until launch runs again.
     */
    private static RegistrationCallback registrationCallback;

    public RegistrationCallbackHandler(final Context context) {
        this.context = context;
    }

    public static void handleCallbackUri(final Uri uri) {
        if (registrationCallback != null) {
            registrationCallback.handleRegistrationCallback(uri);
            Log.e("x", "handleRegistrationCallback");
            registrationCallback = null;
        }
    }

    @Override
    public void launch(final Uri registrationUrl, final RegistrationCallback registrationCallback) {
        RegistrationCallbackHandler.registrationCallback = registrationCallback;
        Intent registrationIntent = new Intent(Intent.ACTION_VIEW, registrationUrl);
        // NEW_TASK is needed because the stored context may not be an Activity. NO_HISTORY keeps
        // the launched screen off the back stack once the user leaves it.
        registrationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        registrationIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

        context.startActivity(registrationIntent);
    }
}
