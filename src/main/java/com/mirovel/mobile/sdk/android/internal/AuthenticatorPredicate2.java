package com.mirovel.mobile.sdk.android.internal;

import c.c.a.a.a.d.AuthenticatorInfo;

import e.b.i0.p;

/**
 * Keeps items for which AuthenticatorDeregistrar.matchesDevice holds against the captured
 * authenticator. Items must be AuthenticatorInfo.
 */
final class AuthenticatorPredicate2 implements p
{
  private final Authenticator authenticator;
  
  public AuthenticatorPredicate2(Authenticator paramAuthenticator)
  {
    authenticator = paramAuthenticator;
  }
  
  @Override
  public final boolean test(Object paramObject)
  {
    return AuthenticatorDeregistrar.matchesDevice(authenticator, (AuthenticatorInfo)paramObject);
  }
}
