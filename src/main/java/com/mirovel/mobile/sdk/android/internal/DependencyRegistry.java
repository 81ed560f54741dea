package com.mirovel.mobile.sdk.android.internal;

import androidx.annotation.NonNull;

import c.c.a.a.a.c.v.a_2;
import c.c.a.a.a.c.v.b_2;
import c.c.a.a.a.c.v.c_2;
import c.c.a.a.a.c.v.d_2;
import c.c.a.a.a.c.v.e_2;
import c.c.a.a.a.c.v.f_2;
import c.c.a.a.a.c.v.g_2;
import c.c.a.a.a.c.v.h_2;
import c.c.a.a.a.c.v.i_2;
import c.c.a.a.a.c.v.j;

/**
 * Mutable holder for SDK components. A getter throws c.c.a.a.a.b.b_2 with its own
 * InitializationErrors value while its field is still null, so each setter must run before the
 * matching getter is used.
 */
public final class DependencyRegistry {
    private e_2 clientInfo;
    private f_2 tokenStore;
    private g_2 clientInfoProvider;
    private h_2 requestHandler;
    private i_2 sessionCallback;
    private c_2 authenticatorStore;
    private d_2 callbackStore;
    private a_2 listenerStore;
    private b_2 eventHandler;
    private j sessionStore;

    @NonNull
    public final h_2 getRequestHandler() {
        // The field is read once into a local, so the null check and the return use the same
        // value.
        h_2 requestHandler = this.requestHandler;
        if (requestHandler != null) {
            return requestHandler;
        }
        throw new c.c.a.a.a.b.b_2(InitializationErrors.REQUEST_HANDLER_NOT_INITIALIZED);
    }

    @NonNull
    public final i_2 getSessionCallback() {
        i_2 sessionCallback = this.sessionCallback;
        if (sessionCallback != null) {
            return sessionCallback;
        }
        throw new c.c.a.a.a.b.b_2(InitializationErrors.SESSION_CALLBACK_NOT_INITIALIZED);
    }

    @NonNull
    public final g_2 getClientInfoProvider() {
        g_2 clientInfoProvider = this.clientInfoProvider;
        if (clientInfoProvider != null) {
            return clientInfoProvider;
        }
        throw new c.c.a.a.a.b.b_2(InitializationErrors.CLIENT_INFO_PROVIDER_NOT_INITIALIZED);
    }

    @NonNull
    public final j getAuthenticatorStore() {
        j sessionStore = this.sessionStore;
        if (sessionStore != null) {
            return sessionStore;
        }
        throw new c.c.a.a.a.b.b_2(InitializationErrors.SESSION_STORE_NOT_INITIALIZED);
    }

    @NonNull
    public final c_2 getSessionStore() {
        c_2 authenticatorStore = this.authenticatorStore;
        if (authenticatorStore != null) {
            return authenticatorStore;
        }
        throw new c.c.a.a.a.b.b_2(InitializationErrors.AUTHENTICATOR_STORE_NOT_INITIALIZED);
    }

    @NonNull
    public final e_2 getClientInfo() {
        e_2 clientInfo = this.clientInfo;
        if (clientInfo != null) {
            return clientInfo;
        }
        throw new c.c.a.a.a.b.b_2(InitializationErrors.CLIENT_INFO_NOT_INITIALIZED);
    }

    @NonNull
    public final d_2 getListenerStore() {
        d_2 callbackStore = this.callbackStore;
        if (callbackStore != null) {
            return callbackStore;
        }
        throw new c.c.a.a.a.b.b_2(InitializationErrors.CALLBACK_STORE_NOT_INITIALIZED);
    }

    @NonNull
    public final f_2 getTokenStore() {
        f_2 tokenStore = this.tokenStore;
        if (tokenStore != null) {
            return tokenStore;
        }
        throw new c.c.a.a.a.b.b_2(InitializationErrors.TOKEN_STORE_NOT_INITIALIZED);
    }

    @NonNull
    public final a_2 getCallbackStore() {
        a_2 listenerStore = this.listenerStore;
        if (listenerStore != null) {
            return listenerStore;
        }
        throw new c.c.a.a.a.b.b_2(InitializationErrors.LISTENER_STORE_NOT_INITIALIZED);
    }

    @NonNull
    public final b_2 getEventHandler() {
        b_2 eventHandler = this.eventHandler;
        if (eventHandler != null) {
            return eventHandler;
        }
        throw new c.c.a.a.a.b.b_2(InitializationErrors.EVENT_HANDLER_NOT_INITIALIZED);
    }

    /**
     * Setters perform no checks. Passing null makes the matching getter throw again.
     */
    public final void setListenerStore(a_2 listenerStore) {
        this.listenerStore = listenerStore;
    }

    public final void setTokenStore(f_2 tokenStore) {
        this.tokenStore = tokenStore;
    }

    public final void setClientInfoProvider(g_2 clientInfoProvider) {
        this.clientInfoProvider = clientInfoProvider;
    }

    public final void setRequestHandler(h_2 requestHandler) {
        this.requestHandler = requestHandler;
    }

    public final void setSessionCallback(i_2 sessionCallback) {
        this.sessionCallback = sessionCallback;
    }

    public final void setAuthenticatorStore(c_2 authenticatorStore) {
        this.authenticatorStore = authenticatorStore;
    }

    public final void setCallbackStore(d_2 callbackStore) {
        this.callbackStore = callbackStore;
    }

    public final void setClientInfo(e_2 clientInfo) {
        this.clientInfo = clientInfo;
    }

    public final void setSessionStore(j sessionStore) {
        this.sessionStore = sessionStore;
    }

    public final void setEventHandler(b_2 eventHandler) {
        this.eventHandler = eventHandler;
    }
}
