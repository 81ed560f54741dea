/*
 * RxJava error consumer that maps each Throwable through ErrorMapper4.mapError and delivers the
 * result to the authentication callback's onChallenge.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Consumer;

final class ErrorCallback implements Consumer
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
    // The mapped error is passed on, not rethrown, so the stream's error ends here.
    callback.onChallenge(ErrorMapper4.mapError((Throwable)paramObject));
  }
}
