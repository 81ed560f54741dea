/*
 * Adapts DefaultAuthenticationHandler.onTokenRefreshFailed into an RxJava Consumer, so the
 * refresh-failure path keeps the PIN and session of the attempt that failed.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.request.PinAuthenticationRequestHandler;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.functions.Consumer;

/**
 * Forwards a Throwable to DefaultAuthenticationHandler.onTokenRefreshFailed together with the captured pin,
 * profile, callback and session.
 */
final class ErrorConsumer16 implements Consumer
{
  private final AuthenticationHandler2.AuthenticationCallback callback;
  private final DefaultAuthenticationHandler handler;
  /**
   * Holds the caller's array itself, not a copy, so any change the caller makes to it before
   * accept runs is seen here.
   */
  private final char[] pin;
  private final UserProfile request;
  private final PinAuthenticationRequestHandler session;
  
  public ErrorConsumer16(DefaultAuthenticationHandler paramDefaultAuthenticationHandler, char[] paramArrayOfChar, UserProfile paramUserProfile, AuthenticationHandler2.AuthenticationCallback paramAuthenticationCallback, PinAuthenticationRequestHandler paramSession)
  {
    handler = paramDefaultAuthenticationHandler;
    pin = paramArrayOfChar;
    request = paramUserProfile;
    callback = paramAuthenticationCallback;
    session = paramSession;
  }
  
  @Override
  public final void accept(Object paramObject)
  {
    // Pin comes before profile here, while PinErrorConsumer and onTokensRefreshed take the profile
    // first.
    DefaultAuthenticationHandler.onTokenRefreshFailed(handler, pin, request, callback, session, (Throwable)paramObject);
  }
}
