/*
 * Registered by build() through registerErrorListener; requestAuthentication receives the
 * MobileAuthenticationRequest and a CustomCallback whose three methods carry the user's answer,
 * and close takes no arguments.
 */
package com.mirovel.mobile.sdk.android.handlers.request;

import com.mirovel.mobile.sdk.android.handlers.request.callback.CustomCallback;
import com.mirovel.mobile.sdk.android.model.entity.MobileAuthenticationRequest;

/**
 * Implemented by the app: runs a custom authenticator to accept a mobile authentication request.
 */
public interface MobileAuthenticationCustomRequestHandler {
    void requestAuthentication(MobileAuthenticationRequest request, CustomCallback callback);

    void close();
}
