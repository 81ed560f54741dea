/*
 * Synchronously gathers all profiles from AuthMethodProvider into a sorted set.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import kotlin.collections.SetsKt;

import java.util.Set;

public final class UserProfileSetLoader {
  private final AuthMethodProvider profileSource;

  public UserProfileSetLoader(AuthMethodProvider profileSource) {
    this.profileSource = profileSource;
  }

  public final Set<UserProfile> loadProfiles() {
    // blockingGet waits on the calling thread until the stream ends. An empty stream yields an
    // empty set.
    return (Set) profileSource.observeAllProfiles().collectInto(SetsKt.sortedSetOf(new UserProfile[0]), SetAccumulator.INSTANCE).blockingGet();
  }
}
