/*
 * Dagger factory whose shared INSTANCE builds a fresh DeregisterErrorMapper on every get call,
 * with no caching.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

public final class ApiProvider implements Factory {

  private static final ApiProvider INSTANCE = new ApiProvider();

  public static ApiProvider getInstance() {
    return INSTANCE;
  }

  @Override
  public Object get() {
    return new DeregisterErrorMapper();
  }
}
