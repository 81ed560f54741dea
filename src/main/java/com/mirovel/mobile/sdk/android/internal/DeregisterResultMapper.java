/*
 * Turns a registration check into a Completable for deregistration: a registered authenticator
 * completes, and an unregistered one fails with a SessionError of code 10007.
 */
package com.mirovel.mobile.sdk.android.internal;

import app.callback.error.SessionError;

import io.reactivex.Completable;
import io.reactivex.functions.Function;

final class DeregisterResultMapper implements Function<Boolean, Completable> {

  /**
   * Stateless, so this shared instance can serve every chain.
   */
  public static final DeregisterResultMapper INSTANCE = new DeregisterResultMapper();

  public DeregisterResultMapper() {}

  @Override
  public Completable apply(Boolean isAuthenticatorRegistered) {
    // booleanValue unboxes, so a null input throws NullPointerException instead of taking either
    // branch.
    if (isAuthenticatorRegistered.booleanValue()) {
      return Completable.complete();
    }
    else {
      ErrorDetailsBuilder errorBuilder = new ErrorDetailsBuilder(10007)
          .setMessage("The given authenticator is not registered and can therefore not be deregistered.");
      return Completable.error(new SessionError(errorBuilder));
    }
  }
}
