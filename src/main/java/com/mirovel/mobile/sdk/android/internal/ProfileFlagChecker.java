package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

public final class ProfileFlagChecker {
  private final DeregistrationHandler checker;

  public ProfileFlagChecker(DeregistrationHandler checker) {
    this.checker = checker;
  }

  /**
   * A null profile returns false without consulting the checker. Otherwise the Boolean from
   * isDeregistrable(...).blockingGet() is unboxed, so a null there would throw.
   */
  public final boolean isProfileEnabled(UserProfile profile) {
    if (profile == null) {
      return false;
    }
    return (Boolean) checker.isDeregistrable(profile).blockingGet();
  }
}
