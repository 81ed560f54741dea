package com.mirovel.mobile.sdk.android.internal;

import app.model.profile.UserProfile;

import e.b.i0.o;

final class RegistrationFetchFunction implements o {

  private final RegistrationChain registrationChain;

  public RegistrationFetchFunction(final RegistrationChain registrationChain) {
    this.registrationChain = registrationChain;
  }

  @Override
  public final Object apply(Object obj) {
    UserProfile userProfile = (UserProfile) obj;

    // The boolean from checkSupport decides whether this profile passes on to the save step.
    return registrationChain.encryptedDataHandler.checkSupport(userProfile).t(new SuccessFilterFunction(userProfile));
  }

}
