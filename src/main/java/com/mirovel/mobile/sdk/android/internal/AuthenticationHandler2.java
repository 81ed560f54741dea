/*
 * Declares an authentication step. isAuthenticationNeeded tells whether to run it, and
 * handleAuthentication runs it for one profile and reports the outcome through
 * AuthenticationCallback.
 */
package com.mirovel.mobile.sdk.android.internal;

import app.callback.error.SessionError;
import com.mirovel.mobile.sdk.android.model.entity.CustomInfo;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

public interface AuthenticationHandler2 {

  boolean isAuthenticationNeeded();

  void handleAuthentication(UserProfile userProfile, Authenticator authenticator, AuthenticationCallback callback);

  /**
   * A handler reports one of three outcomes: a request carrying device info, a SessionError, or a
   * cancel.
   */
  interface AuthenticationCallback {

    void onAuthenticationRequest(UserProfile userProfile, CustomInfo deviceInfo);
    void onChallenge(SessionError error);
    void onCancel();
  }
}
