/*
 * Per-profile step of RegistrationChain: wraps the registration work for one profile in
 * Completable.fromAction, so RegistrationRunnable runs only when that Completable is subscribed,
 * and again on every further subscription.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.Completable;
import io.reactivex.functions.Function;

final class RegistrationCompletableFunction implements Function {

  private final RegistrationChain registrationChain;

  public RegistrationCompletableFunction(final RegistrationChain registrationChain) {
    this.registrationChain = registrationChain;
  }

  @Override
  public final Object apply(Object obj) {
    UserProfile profile = (UserProfile) obj;

    return Completable.fromAction(new RegistrationRunnable(registrationChain, profile));
  }

}
