/*
 * Registered by build() through registerTokenListener; requestAuthentication receives the request
 * and the same AcceptDenyCallback type that MobileAuthenticationRequestHandler uses, and close
 * takes no arguments.
 */
package com.mirovel.mobile.sdk.android.handlers.request;

import com.mirovel.mobile.sdk.android.handlers.request.callback.AcceptDenyCallback;
import com.mirovel.mobile.sdk.android.model.entity.MobileAuthenticationRequest;

/**
 * Implemented by the app: asks the user to confirm a mobile authentication with an OTP.
 */
public interface OtpRequestHandler {
    void requestAuthentication(MobileAuthenticationRequest request, AcceptDenyCallback callback);

    void close();
}
