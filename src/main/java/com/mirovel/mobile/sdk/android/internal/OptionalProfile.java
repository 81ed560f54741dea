/*
 * Maps a Boolean onto the captured profile as an Observable. True emits that one profile and false
 * completes empty, so downstream sees the profile only when the check passed; a null flag throws
 * when unboxed.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.functions.Function;
import io.reactivex.Observable;

final class OptionalProfile implements Function {
  private final UserProfile profile;

  public OptionalProfile(UserProfile profile) {
    this.profile = profile;
  }

  @Override
  public final Object apply(Object state) {
    UserProfile cached = profile;
    if ((Boolean) state) {
      return Observable.just(cached);
    }
    return Observable.empty();
  }
}
