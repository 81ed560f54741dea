/*
 * An Action that makes a fingerprint authenticator the preferred authenticator for the captured
 * profile, through the chain's storeFactory.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.functions.Action;

final class RegistrationRunnable implements Action {

  private final RegistrationChain registrationChain;
  private final UserProfile userProfile;

  public RegistrationRunnable(final RegistrationChain registrationChain, final UserProfile userProfile) {
    this.registrationChain = registrationChain;
    this.userProfile = userProfile;
  }

  @Override
  public final void run() {
    // A new fingerprint authenticator is created on each run, before the preference store for the
    // profile is obtained.
    Authenticator fingerprint = Authenticator.createFingerprint();

    registrationChain.storeFactory.createPreferredAuthenticator(userProfile).setPreferredAuthenticator(fingerprint);
  }
}
