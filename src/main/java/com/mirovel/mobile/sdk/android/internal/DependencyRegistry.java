package com.mirovel.mobile.sdk.android.internal;

import androidx.annotation.NonNull;

import com.mirovel.mobile.sdk.android.handlers.request.RegistrationRequestHandler;
import com.mirovel.mobile.sdk.android.handlers.request.CreatePinRequestHandler;
import c.c.a.a.a.c.v.c_2;
import com.mirovel.mobile.sdk.android.handlers.request.FingerprintAuthenticationRequestHandler;
import com.mirovel.mobile.sdk.android.handlers.request.OtpRequestHandler;
import c.c.a.a.a.c.v.f_2;
import c.c.a.a.a.c.v.g_2;
import com.mirovel.mobile.sdk.android.handlers.request.MobileAuthenticationPinRequestHandler;
import com.mirovel.mobile.sdk.android.handlers.request.MobileAuthenticationRequestHandler;
import com.mirovel.mobile.sdk.android.handlers.request.PinAuthenticationRequestHandler;

/**
 * Mutable holder for SDK components. A getter throws c.c.a.a.a.b.b_2 with its own
 * InitializationErrors value while its field is still null, so each setter must run before the
 * matching getter is used.
 */
public final class DependencyRegistry {
    private OtpRequestHandler clientInfo;
    private f_2 tokenStore;
    private g_2 clientInfoProvider;
    private MobileAuthenticationPinRequestHandler requestHandler;
    private MobileAuthenticationRequestHandler sessionCallback;
    private c_2 authenticatorStore;
    private FingerprintAuthenticationRequestHandler callbackStore;
    private RegistrationRequestHandler listenerStore;
    private CreatePinRequestHandler eventHandler;
    private PinAuthenticationRequestHandler sessionStore;

    @NonNull
    public final MobileAuthenticationPinRequestHandler getRequestHandler() {
        // The field is read once into a local, so the null check and the return use the same
        // value.
        MobileAuthenticationPinRequestHandler requestHandler = this.requestHandler;
        if (requestHandler != null) {
            return requestHandler;
        }
        throw new c.c.a.a.a.b.b_2(InitializationErrors.REQUEST_HANDLER_NOT_INITIALIZED);
    }

    @NonNull
    public final MobileAuthenticationRequestHandler getSessionCallback() {
        MobileAuthenticationRequestHandler sessionCallback = this.sessionCallback;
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
    public final PinAuthenticationRequestHandler getAuthenticatorStore() {
        PinAuthenticationRequestHandler sessionStore = this.sessionStore;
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
    public final OtpRequestHandler getClientInfo() {
        OtpRequestHandler clientInfo = this.clientInfo;
        if (clientInfo != null) {
            return clientInfo;
        }
        throw new c.c.a.a.a.b.b_2(InitializationErrors.CLIENT_INFO_NOT_INITIALIZED);
    }

    @NonNull
    public final FingerprintAuthenticationRequestHandler getListenerStore() {
        FingerprintAuthenticationRequestHandler callbackStore = this.callbackStore;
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
    public final RegistrationRequestHandler getCallbackStore() {
        RegistrationRequestHandler listenerStore = this.listenerStore;
        if (listenerStore != null) {
            return listenerStore;
        }
        throw new c.c.a.a.a.b.b_2(InitializationErrors.LISTENER_STORE_NOT_INITIALIZED);
    }

    @NonNull
    public final CreatePinRequestHandler getEventHandler() {
        CreatePinRequestHandler eventHandler = this.eventHandler;
        if (eventHandler != null) {
            return eventHandler;
        }
        throw new c.c.a.a.a.b.b_2(InitializationErrors.EVENT_HANDLER_NOT_INITIALIZED);
    }

    /**
     * Setters perform no checks. Passing null makes the matching getter throw again.
     */
    public final void setListenerStore(RegistrationRequestHandler listenerStore) {
        this.listenerStore = listenerStore;
    }

    public final void setTokenStore(f_2 tokenStore) {
        this.tokenStore = tokenStore;
    }

    public final void setClientInfoProvider(g_2 clientInfoProvider) {
        this.clientInfoProvider = clientInfoProvider;
    }

    public final void setRequestHandler(MobileAuthenticationPinRequestHandler requestHandler) {
        this.requestHandler = requestHandler;
    }

    public final void setSessionCallback(MobileAuthenticationRequestHandler sessionCallback) {
        this.sessionCallback = sessionCallback;
    }

    public final void setAuthenticatorStore(c_2 authenticatorStore) {
        this.authenticatorStore = authenticatorStore;
    }

    public final void setCallbackStore(FingerprintAuthenticationRequestHandler callbackStore) {
        this.callbackStore = callbackStore;
    }

    public final void setClientInfo(OtpRequestHandler clientInfo) {
        this.clientInfo = clientInfo;
    }

    public final void setSessionStore(PinAuthenticationRequestHandler sessionStore) {
        this.sessionStore = sessionStore;
    }

    public final void setEventHandler(CreatePinRequestHandler eventHandler) {
        this.eventHandler = eventHandler;
    }
}
