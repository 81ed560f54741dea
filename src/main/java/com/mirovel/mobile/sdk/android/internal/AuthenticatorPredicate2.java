/*
 * Adapts AuthenticatorDeregistrar.matchesDevice into an RxJava Predicate bound to one
 * authenticator, so a stream of MirovelCustomAuthenticator items can be filtered against it.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.MirovelCustomAuthenticator;

import io.reactivex.functions.Predicate;

final class AuthenticatorPredicate2 implements Predicate
{
  private final Authenticator authenticator;
  
  public AuthenticatorPredicate2(Authenticator paramAuthenticator)
  {
    authenticator = paramAuthenticator;
  }
  
  @Override
  public final boolean test(Object paramObject) throws Exception
  {
    // Any other element type fails the cast with ClassCastException.
    return AuthenticatorDeregistrar.matchesDevice(authenticator, (MirovelCustomAuthenticator)paramObject);
  }
}
