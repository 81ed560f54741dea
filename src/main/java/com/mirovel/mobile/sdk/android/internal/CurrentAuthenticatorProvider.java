package com.mirovel.mobile.sdk.android.internal;

import com.sdk.mobile.client.android.model.AuthenticatorInfo;
import com.sdk.mobile.client.android.model.entity.UserProfile;

import io.reactivex.functions.Function;

public final class CurrentAuthenticatorProvider {
  private final SessionStore sessionStore;
  private final AuthenticatorRegistry userService;

  public CurrentAuthenticatorProvider(SessionStore sessionManager, AuthenticatorRegistry userService) {
    this.sessionStore = sessionManager;
    this.userService = userService;
  }

  /**
   * Returns null when no profile is in session.
   */
  public final AuthenticatorInfo getCurrentAuthenticator() {
    final UserProfile key = sessionStore.getKey();
    if (key == null) {
      return null;
    }
    // The authenticator from firstProfile is wrapped as a UserAuthenticator for the session
    // profile, with both flags set to true.
    return (AuthenticatorInfo) userService.firstProfile(key).x(new Function() {
      @Override
      public final Object apply(Object object) {
        Authenticator authenticator = (Authenticator) object;
        return new UserAuthenticator(key, authenticator, true, true);
      }
    }).e();
  }
}
