package com.mirovel.mobile.sdk.android.internal;

import e.b.i0.g_2;

/**
 * Maps a Throwable through ErrorMapper4.mapError and hands the result to the callback's
 * onChallenge. Input that is not a Throwable fails on the cast.
 */
final class ErrorCallback implements g_2
{
  private final AuthenticationHandler2.AuthenticationCallback callback;
  private final DefaultAuthenticationHandler service;
  
  public ErrorCallback(DefaultAuthenticationHandler paramDefaultAuthenticationHandler, AuthenticationHandler2.AuthenticationCallback paramAuthenticationCallback)
  {
    service = paramDefaultAuthenticationHandler;
    callback = paramAuthenticationCallback;
  }
  
  @Override
  public final void accept(Object paramObject)
  {
    callback.onChallenge(ErrorMapper4.mapError((Throwable)paramObject));
  }
}
