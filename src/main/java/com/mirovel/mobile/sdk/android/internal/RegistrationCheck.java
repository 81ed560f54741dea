/*
 * Turns a boolean result into a Completable that either completes or fails with DeviceError code
 * 10004, judged against the held authenticator.
 */
package com.mirovel.mobile.sdk.android.internal;

import app.callback.error.DeviceError;

import io.reactivex.Completable;
import io.reactivex.functions.Function;

final class RegistrationCheck implements Function
{
  private final Authenticator authenticator;
  
  public RegistrationCheck(Authenticator paramAuthenticator)
  {
    authenticator = paramAuthenticator;
  }
  
  @Override
  public final Object apply(Object paramObject)
  {
    Authenticator localAuthenticator = authenticator;
    // Completes only when the flag is false and the authenticator's type is not 0; a true flag, or
    // type 0, gives the error.
    if (!((Boolean)paramObject).booleanValue())
    {
      int i = localAuthenticator.getType();
      if (i != 0) {
        return Completable.complete();
      }
    }
    return Completable.error(new DeviceError(new ErrorBuilder(10004).setMessage("The given authenticator is already registered and can therefore not be registered again.")));
  }
}
