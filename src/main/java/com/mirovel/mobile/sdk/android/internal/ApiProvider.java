package com.mirovel.mobile.sdk.android.internal;

import d.c.b_2;

public final class ApiProvider implements b_2 {

  private static final ApiProvider INSTANCE = new ApiProvider();

  public static ApiProvider getInstance() {
    return INSTANCE;
  }

  /**
   * A new DeregisterErrorMapper on every call. Only the provider is a singleton.
   */
  @Override
  public Object get() {
    return new DeregisterErrorMapper();
  }
}
