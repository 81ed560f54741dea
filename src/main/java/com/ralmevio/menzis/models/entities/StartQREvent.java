package com.ralmevio.menzis.models.entities;

import c.c.a.a.a.c.v.k.a_2;

public class StartQREvent {

    private a_2 callback;

    public StartQREvent(a_2 callback){
        this.callback = callback;
    }

    /**
     * Each call forwards to the callback stored at construction. Nothing records an earlier
     * answer, so repeated calls forward again.
     */
    public void acceptCallback(){
        callback.acceptAuthenticationRequest();
    }

    public void denyCallback(){
        callback.denyAuthenticationRequest();
    }
}
