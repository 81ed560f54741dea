/*
 * Wraps an AcceptDenyCallback so a receiver can answer an authentication request with
 * acceptCallback or denyCallback, each forwarding straight to the callback.
 */
package com.ralmevio.menzis.models.entities;

import com.mirovel.mobile.sdk.android.handlers.request.callback.AcceptDenyCallback;

public class StartQREvent {

    /**
     * Set only in the constructor; a null passed there makes both methods throw
     * NullPointerException.
     */
    private AcceptDenyCallback callback;

    public StartQREvent(AcceptDenyCallback callback){
        this.callback = callback;
    }

    public void acceptCallback(){
        callback.acceptAuthenticationRequest();
    }

    public void denyCallback(){
        callback.denyAuthenticationRequest();
    }
}
