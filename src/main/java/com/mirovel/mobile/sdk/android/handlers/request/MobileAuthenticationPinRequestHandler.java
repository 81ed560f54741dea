/*
 * Registered by build() through registerResultListener. startAuthentication receives the request,
 * a PinCallback, an AuthenticationAttemptCounter and an EnrollmentError together, while
 * onNextAttempt receives only a counter. A handler must therefore keep the request from
 * startAuthentication to show it on later attempts.
 */
package com.mirovel.mobile.sdk.android.handlers.request;

import app.callback.error.EnrollmentError;
import com.mirovel.mobile.sdk.android.handlers.request.callback.PinCallback;
import com.mirovel.mobile.sdk.android.model.entity.AuthenticationAttemptCounter;
import com.mirovel.mobile.sdk.android.model.entity.MobileAuthenticationRequest;

/**
 * Implemented by the app: asks the user for the PIN to accept a mobile authentication request.
 */
public interface MobileAuthenticationPinRequestHandler {
    void startAuthentication(MobileAuthenticationRequest request, PinCallback callback, AuthenticationAttemptCounter attemptCounter, EnrollmentError error);

    void onNextAttempt(AuthenticationAttemptCounter attemptCounter);

    void finish();
}
