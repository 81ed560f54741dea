package com.mirovel.mobile.sdk.android.internal;

import app.sdk.mobile.api.core.callback.action.RemovalCallback;

import e.b.i0.a_2;

final class ProfileRemovalAction implements a_2 {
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
