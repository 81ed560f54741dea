/*
 * Looks up the signed-in user's current authenticator: it reads the session key, asks
 * AuthenticatorRegistry for that profile's first entry, and wraps the result as a
 * UserAuthenticator.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.MirovelAuthenticator;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.functions.Function;

public final class CurrentAuthenticatorProvider {
  private final SessionStore sessionStore;
  private final AuthenticatorRegistry userService;

  public CurrentAuthenticatorProvider(SessionStore sessionManager, AuthenticatorRegistry userService) {
    this.sessionStore = sessionManager;
    this.userService = userService;
  }

  public final MirovelAuthenticator getCurrentAuthenticator() {
    final UserProfile key = sessionStore.getKey();
    // Without a signed-in user, the method returns null rather than querying the registry.
    if (key == null) {
      return null;
    }
    // blockingGet holds the calling thread until the registry stream yields its result.
    return (MirovelAuthenticator) userService.firstProfile(key).map(new Function() {
      @Override
      public final Object apply(Object object) {
        Authenticator authenticator = (Authenticator) object;
        return new UserAuthenticator(key, authenticator, true, true);
      }
    }).blockingGet();
  }
}
