/*
 * Turns a registration flag into a Completable gate: true completes at once, while false fails
 * with a ProfileError carrying code 10007 and a not-registered message.
 */
package com.mirovel.mobile.sdk.android.internal;

import app.callback.error.ProfileError;

import io.reactivex.Completable;
import io.reactivex.functions.Function;

final class DeregistrationCheckFunction implements Function {

  /**
   * The function holds no state, so this shared instance can stand in for new ones.
   */
  public static final DeregistrationCheckFunction INSTANCE = new DeregistrationCheckFunction();

  public DeregistrationCheckFunction() {
  }

  @Override
  public final Object apply(Object obj) {
    boolean isRegistered = (boolean) obj;

    if (isRegistered) {
      return Completable.complete();
    } else {
      SdkErrorInfo errorInfo = new SdkErrorInfo(10007)
          .setMessage("The given authenticator is not registered and can therefore not be deregistered.");
      return Completable.error(new ProfileError(errorInfo));
    }
  }
}
