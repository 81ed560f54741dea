/*
 * RxJava success consumer that hands a TokenResponse to
 * DefaultAuthenticationHandler.onTokensRefreshed, together with the profile, PIN, callback and PIN
 * handler captured at construction.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.request.PinAuthenticationRequestHandler;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.functions.Consumer;

final class PinErrorConsumer implements Consumer
{
  private final AuthenticationHandler2.AuthenticationCallback callback;
  private final DefaultAuthenticationHandler handler;
  /**
   * The caller's array is kept by reference, not copied.
   */
  private final char[] pin;
  private final UserProfile request;
  private final PinAuthenticationRequestHandler session;
  
  public PinErrorConsumer(DefaultAuthenticationHandler paramDefaultAuthenticationHandler, UserProfile paramUserProfile, char[] paramArrayOfChar, AuthenticationHandler2.AuthenticationCallback paramAuthenticationCallback, PinAuthenticationRequestHandler paramSession)
  {
    handler = paramDefaultAuthenticationHandler;
    request = paramUserProfile;
    pin = paramArrayOfChar;
    callback = paramAuthenticationCallback;
    session = paramSession;
  }
  
  @Override
  public final void accept(Object paramObject)
  {
    // Any item that is not a TokenResponse fails the cast with ClassCastException; the profile
    // comes before the pin here, the reverse of ErrorConsumer16.
    DefaultAuthenticationHandler.onTokensRefreshed(handler, request, pin, callback, session, (TokenResponse)paramObject);
  }
}
