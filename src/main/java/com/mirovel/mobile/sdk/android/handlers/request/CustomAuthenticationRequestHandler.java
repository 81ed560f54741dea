/*
 * AuthenticationHandler gets it from DependencyRegistry, calls startAuthentication with an
 * AuthenticationRequestListener, and calls finish once protectKey's Token Server call terminates
 * or is disposed.
 */
package com.mirovel.mobile.sdk.android.handlers.request;

import com.mirovel.mobile.sdk.android.handlers.request.callback.CustomCallback;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

/**
 * Implemented by the app: runs a custom authenticator to authenticate a user.
 */
public interface CustomAuthenticationRequestHandler {
    void startAuthentication(UserProfile userProfile, CustomCallback callback);

    void finish();
}
