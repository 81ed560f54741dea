/*
 * Registered by build() through registerLogger; start receives the request and a
 * FingerprintCallback, while stopListening, retry and finish carry no data, so the handler must
 * keep whatever it needs from start.
 */
package com.mirovel.mobile.sdk.android.handlers.request;

import com.mirovel.mobile.sdk.android.handlers.request.callback.FingerprintCallback;
import com.mirovel.mobile.sdk.android.model.entity.MobileAuthenticationRequest;

/**
 * Implemented by the app: shows the fingerprint prompt to accept a mobile authentication request.
 */
public interface MobileAuthenticationFingerprintRequestHandler {
    void start(MobileAuthenticationRequest request, FingerprintCallback callback);

    void stopListening();

    void retry();

    void finish();
}
