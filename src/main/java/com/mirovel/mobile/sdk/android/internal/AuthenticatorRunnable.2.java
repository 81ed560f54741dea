package com.mirovel.mobile.sdk.android.internal;

import app.model.user.UserProfile;

import e.b.i0.a_2;

/**
 * Action that, when run, passes the single UserProfile to UserProfileDataStore through
 * access$2400.
 */
final class AuthenticatorRunnable implements a_2 {
  private final UserProfileDataStore owner;
  private final UserProfile authenticator;

  public AuthenticatorRunnable(final UserProfileDataStore owner, final UserProfile authenticator) {
    this.owner = owner;
    this.authenticator = authenticator;
  }

  @Override
  public final void run() {
    UserProfileDataStore.access$2400(owner, authenticator);
  }
}
