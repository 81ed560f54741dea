/*
 * RxJava function that casts each item to a UserProfile and returns SessionLoader.enroll for the
 * captured SessionLoader and that profile.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.functions.Function;

final class EnrollmentMapper implements Function {
  private final SessionLoader target;

  public EnrollmentMapper(SessionLoader sdkClientUserService) {
    target = sdkClientUserService;
  }

  @Override
  public final Object apply(Object object) {
    return SessionLoader.enroll(target, (UserProfile) object);
  }
}
