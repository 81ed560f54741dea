/*
 * Defers removing one profile until an Rx Action runs. The store and the profile are captured at
 * construction and then passed to the static removeProfile helper.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.functions.Action;

final class ActionRunnable3 implements Action {

  private final UserProfile config;
  private final UserProfileDataStore target;

  public ActionRunnable3(UserProfileDataStore userProfileDataStore, UserProfile userProfile) {
    target = userProfileDataStore;
    config = userProfile;
  }

  @Override
  public final void run() {
    UserProfileDataStore.removeProfile(target, config);
  }
}
