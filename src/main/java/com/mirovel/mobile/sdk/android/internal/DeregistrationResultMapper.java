/*
 * Turns a deregistrability flag into the next stream step. True continues with the captured
 * profile; false fails with a FingerprintError built with code 9003.
 */
package com.mirovel.mobile.sdk.android.internal;

import app.callback.error.FingerprintError;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.functions.Function;
import io.reactivex.Single;

final class DeregistrationResultMapper implements Function {
  private final UserProfile profile;

  public DeregistrationResultMapper(UserProfile profile) {
    this.profile = profile;
  }

  @Override
  public final Object apply(Object value) {
    UserProfile userProfile = this.profile;
    // The cast and unboxing expect a non-null Boolean from upstream.
    return ((Boolean)value).booleanValue() ? Single.just(userProfile) : Single.error(new FingerprintError((new ErrorResponseBuilder(9003)).setMessage("The profile for which deregistration was performed is no longer available on the SDK side. Therefore, any local data associated to this user profile has also been removed.")));
  }
}
