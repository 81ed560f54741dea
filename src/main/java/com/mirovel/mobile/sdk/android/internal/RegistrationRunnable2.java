/*
 * RxJava Action that, for one profile, sets the fingerprint authenticator as preferred through
 * AuthenticatorRegistrar4.access$2100, which uses the registrar's repository; repeated runs write
 * the same value again.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.functions.Action;

final class RegistrationRunnable2 implements Action
{
  private final AuthenticatorRegistrar4 owner;
  private final UserProfile request;
  
  public RegistrationRunnable2(AuthenticatorRegistrar4 paramAuthenticatorRegistrar4, UserProfile paramUserProfile)
  {
    owner = paramAuthenticatorRegistrar4;
    request = paramUserProfile;
  }
  
  @Override
  public final void run()
  {
    AuthenticatorRegistrar4.access$2100(owner, request);
  }
}
