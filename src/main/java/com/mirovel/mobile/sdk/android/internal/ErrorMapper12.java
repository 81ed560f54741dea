package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Function;

/**
 * Passes each Throwable, with the owning registrar, to UserRegistrar.mapRegistrationError and returns its
 * result.
 */
final class ErrorMapper12 implements Function
{
  private final UserRegistrar owner;
  
  public ErrorMapper12(UserRegistrar paramUserRegistrar)
  {
    owner = paramUserRegistrar;
  }
  
  @Override
  public final Object apply(Object paramObject)
  {
    return UserRegistrar.mapRegistrationError(owner, (Throwable)paramObject);
  }
}
