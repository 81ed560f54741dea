/*
 * Binds one handler and one profile into an RxJava Action, so the PIN attempt reset can run as a
 * step in an RxJava chain.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.functions.Action;

/**
 * Runs DefaultAuthenticationHandler.resetPinAttempts for the captured profile every time run() is
 * called.
 */
final class LogoutAction implements Action
{
  private final DefaultAuthenticationHandler service;
  /**
   * The profile whose attempts are reset; it is fixed at construction.
   */
  private final UserProfile request;
  
  public LogoutAction(DefaultAuthenticationHandler paramDefaultAuthenticationHandler, UserProfile paramUserProfile)
  {
    service = paramDefaultAuthenticationHandler;
    request = paramUserProfile;
  }
  
  @Override
  public final void run()
  {
    DefaultAuthenticationHandler.resetPinAttempts(service, request);
  }
}
