/*
 * Passes an SDK authentication request to the UI by posting a StartQREvent that carries the
 * accept/deny callback, so the subscriber gives the answer; close only logs.
 */
package com.ralmevio.menzis.handlers;

import android.util.Log;

import com.mirovel.mobile.sdk.android.handlers.request.callback.AcceptDenyCallback;
import com.mirovel.mobile.sdk.android.model.entity.MobileAuthenticationRequest;

import com.ralmevio.menzis.models.entities.StartQREvent;

public class QrAuthHandler implements com.mirovel.mobile.sdk.android.handlers.request.OtpRequestHandler {

    @Override
    public void requestAuthentication(final MobileAuthenticationRequest qrRegistrationRequest, final AcceptDenyCallback qrCodeAuthCallback) {
        Log.e("xx", "cuma start authentication");

        // The event is not sticky, so only a subscriber registered at this moment receives the
        // callback.
        org.greenrobot.eventbus.EventBus.getDefault().post(new StartQREvent(qrCodeAuthCallback));
    }

    @Override
    public void close() {
        Log.e("xx", "cuma finish authentication");
    }
}
