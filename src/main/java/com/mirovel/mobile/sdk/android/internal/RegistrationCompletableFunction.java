package com.mirovel.mobile.sdk.android.internal;

import app.model.profile.UserProfile;

import e.b.b_2;
import e.b.i0.o;

final class RegistrationCompletableFunction implements o {

  private final RegistrationChain registrationChain;

  public RegistrationCompletableFunction(final RegistrationChain registrationChain) {
    this.registrationChain = registrationChain;
  }

  @Override
  public final Object apply(Object obj) {
    UserProfile profile = (UserProfile) obj;

    // Each profile gets its own RegistrationRunnable, so the work for it runs only when that
    // runnable does.
    return b_2.r(new RegistrationRunnable(registrationChain, profile));
  }

}
