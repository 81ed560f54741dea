package com.mirovel.mobile.sdk.android.internal;

import e.b.i0.a_2;

final class ReleaseRunnable implements a_2 {
  private final UserProfileDataStore target;

  public ReleaseRunnable(UserProfileDataStore userProfileDataStore) {
    target = userProfileDataStore;
  }

  @Override
  public final void run() {
    // Forwards to UserProfileDataStore.access$2800 with the store captured at construction.
    UserProfileDataStore.access$2800(target);
  }
}
