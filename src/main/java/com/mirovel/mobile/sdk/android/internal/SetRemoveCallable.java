/*
 * Callable that removes UserProfile.getDefaultProfile() from the captured set in place and returns
 * that same set.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import java.util.Set;
import java.util.concurrent.Callable;

final class SetRemoveCallable implements Callable<Set<UserProfile>> {
  private final Set<UserProfile> request;

  public SetRemoveCallable(Set<UserProfile> set) {
    this.request = set;
  }

  @Override
  public final Set<UserProfile> call() {
    final Set<UserProfile> set = this.request;

    // An empty set is returned untouched, so an unmodifiable empty set never reaches remove.
    if (set.isEmpty()) {
      return set;
    }

    set.remove(UserProfile.getDefaultProfile());
    return set;
  }
}
