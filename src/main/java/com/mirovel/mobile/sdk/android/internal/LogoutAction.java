package com.mirovel.mobile.sdk.android.internal;

import c.c.a.a.a.d.g.UserProfile;

import e.b.i0.a_2;

/**
 * Runs DefaultAuthenticationHandler.access$2200 for the captured profile every time run() is
 * called.
 */
final class LogoutAction implements a_2
{
  private final DefaultAuthenticationHandler service;
  private final UserProfile request;
  
  public LogoutAction(DefaultAuthenticationHandler paramDefaultAuthenticationHandler, UserProfile paramUserProfile)
  {
    service = paramDefaultAuthenticationHandler;
    request = paramUserProfile;
  }
  
  @Override
  public final void run()
  {
    DefaultAuthenticationHandler.access$2200(service, request);
  }
}
