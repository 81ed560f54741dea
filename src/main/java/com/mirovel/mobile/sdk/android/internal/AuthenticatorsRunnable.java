/*
 * RxJava Action that, when run, passes its stored owner and set to
 * UserProfileDataStore.insertProfiles; nothing happens at construction.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Action;

import java.util.Set;

final class AuthenticatorsRunnable implements Action {
  private final UserProfileDataStore owner;
  private final Set authenticators;

  public AuthenticatorsRunnable(final UserProfileDataStore owner, final Set authenticators) {
    this.owner = owner;
    this.authenticators = authenticators;
  }

  @Override
  public final void run() {
    UserProfileDataStore.insertProfiles(owner, authenticators);
  }
}
