/*
 * Wraps one profile insertion as an RxJava Action, so a Completable can run
 * UserProfileDataStore.insertProfile with the captured store and profile when it is subscribed.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.functions.Action;

final class AuthenticatorRunnable implements Action {
  private final UserProfileDataStore owner;
  private final UserProfile authenticator;

  public AuthenticatorRunnable(final UserProfileDataStore owner, final UserProfile authenticator) {
    this.owner = owner;
    this.authenticator = authenticator;
  }

  @Override
  public final void run() {
    UserProfileDataStore.insertProfile(owner, authenticator);
  }
}
