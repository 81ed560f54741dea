/*
 * Completion action for the registration chain in AuthenticatorRegistrar: when the stream
 * completes, it picks the registrar's handler by authenticator type and passes it the
 * authenticator, user profile and callback.
 */
package com.mirovel.mobile.sdk.android.internal;

import app.callback.CompletionCallback;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.functions.Action;

final class AuthenticatorRunnable2 implements Action {
  private final AuthenticatorRegistrar registrar;
  private final Authenticator authenticator;
  private final UserProfile user;
  private final CompletionCallback callback;

  public AuthenticatorRunnable2(AuthenticatorRegistrar authenticatorRegistrar, Authenticator selectedAuthenticator, UserProfile userProfile, CompletionCallback completionCallback) {
    this.registrar = authenticatorRegistrar;
    this.authenticator = selectedAuthenticator;
    user = userProfile;
    callback = completionCallback;
  }

  /**
   * The registrar applies observeOn before subscribing, so this method and the handler it calls
   * run on the Android main thread.
   */
  @Override
  public final void run() {
    AuthenticatorRegistrar.AuthenticatorAction action;
    // type 1 goes to the fingerprint handler, type 3 to the deregistrar
    switch (authenticator.getType()) {
      case 1: {
        action = registrar.type1Handler;
        break;
      }
      case 3: {
        action = registrar.type3Handler;
        break;
      }
      default: {
        action = null;
      }
    }
    action.perform(authenticator, user, callback);
  }
}
