/*
 * RxJava Function that casts each input to String and passes it, with the stored repository and
 * UserProfile, to AuthenticatedUserRepository.storeProfileKey, returning that call's result.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.functions.Function;

final class ProfileAuthMapper implements Function {
  private final AuthenticatedUserRepository owner;
  private final UserProfile profile;

  public ProfileAuthMapper(AuthenticatedUserRepository owner, UserProfile userProfile) {
    this.owner = owner;
    this.profile = userProfile;
  }

  @Override
  public final Object apply(Object s) {
    // A non-String input fails the cast.
    return AuthenticatedUserRepository.storeProfileKey(this.owner, this.profile, (String) s);
  }
}
