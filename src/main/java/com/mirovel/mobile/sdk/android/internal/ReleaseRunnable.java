/*
 * RxJava Action that, when run, calls UserProfileDataStore.clearProfiles on the data store
 * captured at construction.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Action;

final class ReleaseRunnable implements Action {
  private final UserProfileDataStore target;

  public ReleaseRunnable(UserProfileDataStore userProfileDataStore) {
    target = userProfileDataStore;
  }

  @Override
  public final void run() {
    UserProfileDataStore.clearProfiles(target);
  }
}
