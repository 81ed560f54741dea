/*
 * RxJava Action that ends a PIN authentication and reports to the callback that the profile was
 * deregistered after too many wrong PINs.
 */
package com.mirovel.mobile.sdk.android.internal;

import app.callback.error.SessionError;
import com.mirovel.mobile.sdk.android.handlers.request.PinAuthenticationRequestHandler;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.functions.Action;

final class DeregisterAction2 implements Action
{
  private final AuthenticationHandler2.AuthenticationCallback callback;
  private final UserProfile request;
  private final PinAuthenticationRequestHandler session;
  
  public DeregisterAction2(PinAuthenticationRequestHandler paramSession, UserProfile paramUserProfile, AuthenticationHandler2.AuthenticationCallback paramAuthenticationCallback)
  {
    session = paramSession;
    request = paramUserProfile;
    callback = paramAuthenticationCallback;
  }
  
  @Override
  public final void run()
  {
    // The PIN prompt is finished before the callback runs.
    session.finishAuthentication();
    // Code 9003 is the same code ErrorResponseMapper gives a server "invalid_profile" reply; the
    // details carry the removed profile wrapped in UserData.
    ErrorDetailsBuilder localBuilder = new ErrorDetailsBuilder(9003).setMessage("The user account is deregistered from the device. The user supplied the wrong PIN for too many times. All local data associated with the user profile has been removed.").setDetails(new UserData(request));
    // The error is delivered through onChallenge, not thrown, so run() itself completes normally.
    callback.onChallenge(new SessionError(localBuilder));
  }
}
