/*
 * Step for a flatMap after an id lookup: a true flag fails the chain with IllegalStateException,
 * and false emits the profile captured at construction.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

/**
 * Passes the new profile on when no stored profile has its id; a taken id fails, so UserLoader draws another.
 */
final class ProfileIdCheck implements Function<Boolean, SingleSource<UserProfile>> {

  private final UserProfile userProfile;

  public ProfileIdCheck(final UserProfile userProfile) {
    this.userProfile = userProfile;
  }

  @Override
  public final SingleSource<UserProfile> apply(final Boolean exists) {
    // Unboxing the flag means a null Boolean throws NullPointerException instead of choosing a
    // branch.
    return exists ? Single.<UserProfile>error(new IllegalStateException("The profile id is taken")) : Single.just(userProfile);
  }
}
