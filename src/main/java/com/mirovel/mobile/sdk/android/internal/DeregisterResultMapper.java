package com.mirovel.mobile.sdk.android.internal;

import app.callback.error.SessionError;

import e.b.b_2;
import e.b.i0.o;

final class DeregisterResultMapper implements o<Boolean, b_2> {

  public static final DeregisterResultMapper INSTANCE = new DeregisterResultMapper();

  public DeregisterResultMapper() {}

  @Override
  public b_2 apply(Boolean isAuthenticatorRegistered) {
    // A null input throws from booleanValue. False means the authenticator is not registered and
    // becomes a SessionError with code 10007.
    if (isAuthenticatorRegistered.booleanValue()) {
      return b_2.i();
    }
    else {
      ErrorDetailsBuilder errorBuilder = new ErrorDetailsBuilder(10007)
          .setMessage("The given authenticator is not registered and can therefore not be deregistered.");
      return b_2.q(new SessionError(errorBuilder));
    }
  }
}
