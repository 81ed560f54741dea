package com.mirovel.mobile.sdk.android.internal;

import app.callback.error.SessionError;
import app.sdk.client.api.core.model.entity.DeviceInfo;
import app.sdk.client.api.core.model.entity.UserProfile;

public interface AuthenticationHandler2 {

  /**
   * The implementation shown always returns false.
   */
  boolean isAuthenticationNeeded();

  /**
   * The outcome is reported through callback, not returned, so it may arrive later.
   */
  void handleAuthentication(UserProfile userProfile, Authenticator authenticator, AuthenticationCallback callback);

  interface AuthenticationCallback {

    void onAuthenticationRequest(UserProfile userProfile, DeviceInfo deviceInfo);
    void onChallenge(SessionError error);
    void onCancel();
  }
}
