package com.mirovel.mobile.sdk.android.internal;

import app.sdk.mobile.client.api.model.entity.UserProfile;

import e.b.i0.o;
import e.b.z;

final class UniqueProfileCheck implements o {
  private final UserProfile profile;

  public UniqueProfileCheck(UserProfile profile) {
    this.profile = profile;
  }

  /**
   * True becomes an error with "Unable to generate unique UserProfile". False carries the held
   * profile on unchanged.
   */
  @Override
  public final Object apply(Object state) {
    UserProfile cached = profile;
    if ((Boolean) state) {
      return z.n(new RuntimeException("Unable to generate unique UserProfile"));
    }
    return z.w(cached);
  }
}
