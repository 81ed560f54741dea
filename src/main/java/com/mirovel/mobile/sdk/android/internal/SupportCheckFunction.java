/*
 * Maps each UserProfile to an Observable by running the support check for that profile and handing
 * the result, with the same profile, to OptionalProfile; a non-UserProfile input fails with
 * ClassCastException.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.functions.Function;

final class SupportCheckFunction implements Function {
  private final SupportChecker supportChecker;

  public SupportCheckFunction(final SupportChecker supportChecker) {
    this.supportChecker = supportChecker;
  }

  @Override
  public final Object apply(final Object value) {
    final SupportChecker checker = supportChecker;
    final UserProfile userProfile = (UserProfile) value;
    return checker.checkSupport(userProfile).flatMapObservable(new OptionalProfile(userProfile));
  }
}
