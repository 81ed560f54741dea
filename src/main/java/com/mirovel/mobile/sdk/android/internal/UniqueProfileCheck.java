/*
 * Maps a Boolean onto the captured profile. True fails the Single with a RuntimeException saying a
 * unique UserProfile could not be generated, false emits the profile, and a null flag throws when
 * unboxed.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.functions.Function;
import io.reactivex.Single;

final class UniqueProfileCheck implements Function {
  private final UserProfile profile;

  public UniqueProfileCheck(UserProfile profile) {
    this.profile = profile;
  }

  @Override
  public final Object apply(Object state) {
    UserProfile cached = profile;
    if ((Boolean) state) {
      return Single.error(new RuntimeException("Unable to generate unique UserProfile"));
    }
    return Single.just(cached);
  }
}
