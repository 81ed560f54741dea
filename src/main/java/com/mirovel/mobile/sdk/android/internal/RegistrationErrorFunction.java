/*
 * Mapping step over a stream of profiles: each value is cast to UserProfile, so a value of another
 * type fails with ClassCastException, and the result of logoutProfile becomes the step's output
 * for the enclosing operator.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.functions.Function;

/**
 * Hands each profile to IdentityProviderFlow.logoutProfile along with the flow given at
 * construction.
 */
final class RegistrationErrorFunction implements Function {

  private final IdentityProviderFlow identityProviderFlow;

  public RegistrationErrorFunction(final IdentityProviderFlow identityProviderFlow) {
    this.identityProviderFlow = identityProviderFlow;
  }

  @Override
  public final Object apply(Object obj) {
    UserProfile profile = (UserProfile) obj;

    return IdentityProviderFlow.logoutProfile(identityProviderFlow, profile);
  }
}
