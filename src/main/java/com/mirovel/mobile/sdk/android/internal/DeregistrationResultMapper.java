package com.mirovel.mobile.sdk.android.internal;

import app.callback.error.FingerprintError;
import app.sdk.mobile.api.core.model.entity.UserProfile;

import e.b.i0.o;
import e.b.z;

final class DeregistrationResultMapper implements o {
  private final UserProfile profile;

  public DeregistrationResultMapper(UserProfile profile) {
    this.profile = profile;
  }

  /**
   * True passes the profile on. False yields FingerprintError 9003, stating the profile is gone
   * and its local data was removed.
   */
  @Override
  public final Object apply(Object value) {
    UserProfile userProfile = this.profile;
    return ((Boolean)value).booleanValue() ? z.w(userProfile) : z.n(new FingerprintError((new ErrorResponseBuilder(9003)).setMessage("The profile for which deregistration was performed is no longer available on the SDK side. Therefore, any local data associated to this user profile has also been removed.")));
  }
}
