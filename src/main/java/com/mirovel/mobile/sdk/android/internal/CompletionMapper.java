package com.mirovel.mobile.sdk.android.internal;

import c.c.a.a.a.d.g.UserProfile;

import e.b.b_2;
import e.b.i0.o;
import e.b.k;

/**
 * Per-profile step used by AuthenticatorRegistrar4.registerAuthenticator. The input must be a
 * UserProfile.
 */
final class CompletionMapper implements o
{
  private final AuthenticatorRegistrar4 owner;
  
  public CompletionMapper(AuthenticatorRegistrar4 paramAuthenticatorRegistrar4)
  {
    owner = paramAuthenticatorRegistrar4;
  }
  
  @Override
  public final Object apply(Object paramObject)
  {
    AuthenticatorRegistrar4 localAuthenticatorRegistrar4 = owner;
    UserProfile localUserProfile = (UserProfile)paramObject;
    // The chain starts from AuthenticatorSubscriber, then PinOrFingerprintAction, both bound to
    // this profile.
    b_2 localCompletable = k.d(new AuthenticatorSubscriber(localAuthenticatorRegistrar4, localUserProfile)).h(new PinOrFingerprintAction(localAuthenticatorRegistrar4, localUserProfile));
    // SessionClearAction is attached last through c(...) as part of the same per-profile result.
    return localCompletable.c(b_2.r(new SessionClearAction(localAuthenticatorRegistrar4, localUserProfile)).w());
  }
}
