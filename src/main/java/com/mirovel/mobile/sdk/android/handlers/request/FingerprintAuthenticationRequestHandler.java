/*
 * App fingerprint prompt, registered by build() through registerSecurityListener; show receives
 * the profile and a FingerprintCallback, while showProgress, showRetry and dismiss take no
 * arguments.
 */
package com.mirovel.mobile.sdk.android.handlers.request;

import com.mirovel.mobile.sdk.android.handlers.request.callback.FingerprintCallback;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

/**
 * Implemented by the app: shows the fingerprint prompt to authenticate.
 */
public interface FingerprintAuthenticationRequestHandler {
    void show(UserProfile userProfile, FingerprintCallback callback);

    void showProgress();

    void showRetry();

    void dismiss();
}
