/*
 * Registered by build() through registerLoginListener, and required by the MirovelClientBuilder
 * constructor. startAuthentication receives the profile, a PinCallback and an
 * AuthenticationAttemptCounter, onNextAuthenticationAttempt receives only a counter, and
 * finishAuthentication ends the exchange.
 */
package com.mirovel.mobile.sdk.android.handlers.request;

import com.mirovel.mobile.sdk.android.handlers.request.callback.PinCallback;
import com.mirovel.mobile.sdk.android.model.entity.AuthenticationAttemptCounter;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

/**
 * Implemented by the app: asks the user for the PIN to authenticate.
 */
public interface PinAuthenticationRequestHandler {
    void startAuthentication(UserProfile userProfile, PinCallback callback, AuthenticationAttemptCounter attemptCounter);

    void onNextAuthenticationAttempt(AuthenticationAttemptCounter attemptCounter);

    void finishAuthentication();
}
