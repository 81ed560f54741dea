/*
 * Mapping function that casts each upstream value to UserProfile and returns
 * UserSessionManager.access$2300 applied to it with the captured owner.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.functions.Function;

final class ResultMapper implements Function {
  private final UserSessionManager owner;

  public ResultMapper(UserSessionManager owner) {
    this.owner = owner;
  }

  @Override
  public final Object apply(Object value) {
    return UserSessionManager.access$2300(owner, (UserProfile)value);
  }
}
