package com.mirovel.mobile.sdk.android.internal;

import app.sdk.mobile.client.api.model.entity.UserProfile;

import e.b.i0.o;
import e.b.q;

final class OptionalProfile implements o {
  private final UserProfile profile;

  public OptionalProfile(UserProfile profile) {
    this.profile = profile;
  }

  /**
   * True yields the held profile via just(). False yields empty(), so no profile is passed
   * downstream.
   */
  @Override
  public final Object apply(Object state) {
    UserProfile cached = profile;
    if ((Boolean) state) {
      return q.just(cached);
    }
    return q.empty();
  }
}
