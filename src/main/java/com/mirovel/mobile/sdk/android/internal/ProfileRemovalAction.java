/*
 * Completion hook that holds a FingerprintAuthenticator and one request handler. When its stream
 * completes, it ends the authentication on that authenticator.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.request.FingerprintAuthenticationRequestHandler;

import io.reactivex.functions.Action;

final class ProfileRemovalAction implements Action {
  private final FingerprintAuthenticator owner;
  private final FingerprintAuthenticationRequestHandler profile;

  /**
   * Nothing is checked here; a null owner fails only later, when run is called.
   */
  public ProfileRemovalAction(FingerprintAuthenticator owner, FingerprintAuthenticationRequestHandler profile) {
    this.owner = owner;
    this.profile = profile;
  }

  /**
   * Hands the captured dialog to FingerprintAuthenticator.finishAuthentication of the owner.
   */
  @Override
  public final void run() {
    owner.finishAuthentication(profile);
  }
}
