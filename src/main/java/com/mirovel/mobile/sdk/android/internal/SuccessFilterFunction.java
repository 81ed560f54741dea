/*
 * Turns a support flag into a stream of zero or one items: true emits the profile given at
 * construction and false emits nothing, so unsupported profiles drop out of RegistrationChain.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.functions.Function;
import io.reactivex.Observable;

final class SuccessFilterFunction implements Function {

  private final UserProfile userProfile;

  public SuccessFilterFunction(final UserProfile userProfile) {
    this.userProfile = userProfile;
  }

  @Override
  public final Object apply(Object success) {
    boolean supported = (boolean) success;

    return supported ? Observable.just(userProfile) : Observable.empty();
  }
}
