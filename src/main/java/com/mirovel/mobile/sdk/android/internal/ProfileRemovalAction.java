package com.mirovel.mobile.sdk.android.internal;

import app.sdk.mobile.api.core.callback.action.RemovalCallback;

import io.reactivex.functions.Action;

final class ProfileRemovalAction implements Action {
  private final FingerprintAuthenticator owner;
  private final RemovalCallback profile;

  public ProfileRemovalAction(FingerprintAuthenticator owner, RemovalCallback profile) {
    this.owner = owner;
    this.profile = profile;
  }

  /**
   * Hands the captured RemovalCallback to FingerprintAuthenticator.access$3000 along with the
   * owner.
   */
  @Override
  public final void run() {
    FingerprintAuthenticator.access$3000(owner, profile);
  }
}
