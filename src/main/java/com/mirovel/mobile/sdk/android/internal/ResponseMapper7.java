/*
 * RxJava Function that casts each input to UserProfile and passes it, with the stored
 * ProfileRefresher, to ProfileRefresher.checkKeyAndStore, returning its result.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.functions.Function;

final class ResponseMapper7 implements Function {
  private final ProfileRefresher owner;

  public ResponseMapper7(ProfileRefresher owner) {
    this.owner = owner;
  }

  @Override
  public final Object apply(Object input) {
    return ProfileRefresher.checkKeyAndStore(this.owner, (UserProfile) input);
  }
}
