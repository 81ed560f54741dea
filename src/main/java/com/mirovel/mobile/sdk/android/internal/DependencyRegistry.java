/*
 * Ten request-handler slots, each filled by a setter and read by a getter. Getter, setter and
 * field names don't line up. Each getter returns the field whose type matches its return type, so
 * the setter to call first is the one that takes that same handler type. Every slot starts out
 * null.
 */
package com.mirovel.mobile.sdk.android.internal;

import androidx.annotation.NonNull;

import com.mirovel.mobile.sdk.android.exception.MirovelInitializationException;

import com.mirovel.mobile.sdk.android.handlers.request.RegistrationRequestHandler;
import com.mirovel.mobile.sdk.android.handlers.request.CreatePinRequestHandler;
import com.mirovel.mobile.sdk.android.handlers.request.CustomAuthenticationRequestHandler;
import com.mirovel.mobile.sdk.android.handlers.request.FingerprintAuthenticationRequestHandler;
import com.mirovel.mobile.sdk.android.handlers.request.OtpRequestHandler;
import com.mirovel.mobile.sdk.android.handlers.request.MobileAuthenticationCustomRequestHandler;
import com.mirovel.mobile.sdk.android.handlers.request.MobileAuthenticationFingerprintRequestHandler;
import com.mirovel.mobile.sdk.android.handlers.request.MobileAuthenticationPinRequestHandler;
import com.mirovel.mobile.sdk.android.handlers.request.MobileAuthenticationRequestHandler;
import com.mirovel.mobile.sdk.android.handlers.request.PinAuthenticationRequestHandler;

/**
 * Mutable holder for SDK components. A getter throws MirovelInitializationException with its own
 * InitializationErrors value while its field is still null, so each setter must run before the
 * matching getter is used.
 */
public final class DependencyRegistry {
    private OtpRequestHandler clientInfo;
    private MobileAuthenticationCustomRequestHandler tokenStore;
    private MobileAuthenticationFingerprintRequestHandler clientInfoProvider;
    private MobileAuthenticationPinRequestHandler requestHandler;
    private MobileAuthenticationRequestHandler sessionCallback;
    private CustomAuthenticationRequestHandler authenticatorStore;
    private FingerprintAuthenticationRequestHandler callbackStore;
    private RegistrationRequestHandler listenerStore;
    private CreatePinRequestHandler eventHandler;
    private PinAuthenticationRequestHandler sessionStore;

    @NonNull
    public final MobileAuthenticationPinRequestHandler getRequestHandler() {
        // The field is read once into a local, so the null check and the return see the same value
        // even if a setter runs in between.
        MobileAuthenticationPinRequestHandler requestHandler = this.requestHandler;
        if (requestHandler != null) {
            return requestHandler;
        }
        throw new MirovelInitializationException(InitializationErrors.REQUEST_HANDLER_NOT_INITIALIZED);
    }

    @NonNull
    public final MobileAuthenticationRequestHandler getSessionCallback() {
        MobileAuthenticationRequestHandler sessionCallback = this.sessionCallback;
        if (sessionCallback != null) {
            return sessionCallback;
        }
        throw new MirovelInitializationException(InitializationErrors.SESSION_CALLBACK_NOT_INITIALIZED);
    }

    @NonNull
    public final MobileAuthenticationFingerprintRequestHandler getClientInfoProvider() {
        MobileAuthenticationFingerprintRequestHandler clientInfoProvider = this.clientInfoProvider;
        if (clientInfoProvider != null) {
            return clientInfoProvider;
        }
        throw new MirovelInitializationException(InitializationErrors.CLIENT_INFO_PROVIDER_NOT_INITIALIZED);
    }

    @NonNull
    public final PinAuthenticationRequestHandler getAuthenticatorStore() {
        PinAuthenticationRequestHandler sessionStore = this.sessionStore;
        if (sessionStore != null) {
            return sessionStore;
        }
        throw new MirovelInitializationException(InitializationErrors.SESSION_STORE_NOT_INITIALIZED);
    }

    @NonNull
    public final CustomAuthenticationRequestHandler getSessionStore() {
        CustomAuthenticationRequestHandler authenticatorStore = this.authenticatorStore;
        if (authenticatorStore != null) {
            return authenticatorStore;
        }
        throw new MirovelInitializationException(InitializationErrors.AUTHENTICATOR_STORE_NOT_INITIALIZED);
    }

    @NonNull
    public final OtpRequestHandler getClientInfo() {
        OtpRequestHandler clientInfo = this.clientInfo;
        if (clientInfo != null) {
            return clientInfo;
        }
        throw new MirovelInitializationException(InitializationErrors.CLIENT_INFO_NOT_INITIALIZED);
    }

    @NonNull
    public final FingerprintAuthenticationRequestHandler getListenerStore() {
        FingerprintAuthenticationRequestHandler callbackStore = this.callbackStore;
        if (callbackStore != null) {
            return callbackStore;
        }
        throw new MirovelInitializationException(InitializationErrors.CALLBACK_STORE_NOT_INITIALIZED);
    }

    @NonNull
    public final MobileAuthenticationCustomRequestHandler getTokenStore() {
        MobileAuthenticationCustomRequestHandler tokenStore = this.tokenStore;
        if (tokenStore != null) {
            return tokenStore;
        }
        throw new MirovelInitializationException(InitializationErrors.TOKEN_STORE_NOT_INITIALIZED);
    }

    @NonNull
    public final RegistrationRequestHandler getCallbackStore() {
        RegistrationRequestHandler listenerStore = this.listenerStore;
        if (listenerStore != null) {
            return listenerStore;
        }
        throw new MirovelInitializationException(InitializationErrors.LISTENER_STORE_NOT_INITIALIZED);
    }

    @NonNull
    public final CreatePinRequestHandler getEventHandler() {
        CreatePinRequestHandler eventHandler = this.eventHandler;
        if (eventHandler != null) {
            return eventHandler;
        }
        throw new MirovelInitializationException(InitializationErrors.EVENT_HANDLER_NOT_INITIALIZED);
    }

    /**
     * The setters do no null check. Passing null empties the slot, so the matching getter throws
     * again, and a second call silently replaces the earlier handler.
     */
    public final void setListenerStore(RegistrationRequestHandler listenerStore) {
        this.listenerStore = listenerStore;
    }

    public final void setTokenStore(MobileAuthenticationCustomRequestHandler tokenStore) {
        this.tokenStore = tokenStore;
    }

    public final void setClientInfoProvider(MobileAuthenticationFingerprintRequestHandler clientInfoProvider) {
        this.clientInfoProvider = clientInfoProvider;
    }

    public final void setRequestHandler(MobileAuthenticationPinRequestHandler requestHandler) {
        this.requestHandler = requestHandler;
    }

    public final void setSessionCallback(MobileAuthenticationRequestHandler sessionCallback) {
        this.sessionCallback = sessionCallback;
    }

    public final void setAuthenticatorStore(CustomAuthenticationRequestHandler authenticatorStore) {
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
