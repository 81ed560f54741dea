/*
 * Registered by build() through registerPushListener; present receives the request with an
 * AcceptDenyCallback for the user's answer, and complete takes no arguments.
 */
package com.mirovel.mobile.sdk.android.handlers.request;

import com.mirovel.mobile.sdk.android.handlers.request.callback.AcceptDenyCallback;
import com.mirovel.mobile.sdk.android.model.entity.MobileAuthenticationRequest;

/**
 * Implemented by the app: asks the user to accept or deny a mobile authentication request.
 */
public interface MobileAuthenticationRequestHandler {
    void present(MobileAuthenticationRequest request, AcceptDenyCallback callback);

    void complete();
}
