/*
 * Filter step of RegistrationChain: asks the encrypted-data handler whether a profile is
 * supported, and SuccessFilterFunction turns that answer into an Observable holding the profile or
 * nothing.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.functions.Function;

final class RegistrationFetchFunction implements Function {

  private final RegistrationChain registrationChain;

  public RegistrationFetchFunction(final RegistrationChain registrationChain) {
    this.registrationChain = registrationChain;
  }

  @Override
  public final Object apply(Object obj) {
    UserProfile userProfile = (UserProfile) obj;

    return registrationChain.encryptedDataHandler.checkSupport(userProfile).flatMapObservable(new SuccessFilterFunction(userProfile));
  }

}
