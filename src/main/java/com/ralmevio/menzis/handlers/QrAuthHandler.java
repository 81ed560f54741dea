package com.ralmevio.menzis.handlers;

import android.util.Log;

import c.c.a.a.a.c.v.k.a_2;
import c.c.a.a.a.d.g.d_2;

import com.ralmevio.menzis.models.entities.StartQREvent;

public class QrAuthHandler implements c.c.a.a.a.c.v.e_2 {

    @Override
    public void b(final d_2 qrRegistrationRequest, final a_2 qrCodeAuthCallback) {
        Log.e("xx", "cuma start authentication");

        // The callback travels inside the event, so whoever receives the StartQREvent answers the
        // request.
        org.greenrobot.eventbus.EventBus.getDefault().post(new StartQREvent(qrCodeAuthCallback));
    }

    @Override
    public void a() {
        Log.e("xx", "cuma finish authentication");
    }
}
