package com.mirovel.mobile.sdk.android.internal;

import app.model.profile.UserProfile;

import e.b.i0.o;
import e.b.q;

final class SuccessFilterFunction implements o {

  private final UserProfile userProfile;

  public SuccessFilterFunction(final UserProfile userProfile) {
    this.userProfile = userProfile;
  }

  @Override
  public final Object apply(Object success) {
    boolean supported = (boolean) success;

    // Only a true result carries the profile onward through q.just; false gives q.empty() instead.
    // A null input throws on unboxing.
    return supported ? q.just(userProfile) : q.empty();
  }
}
