package com.mirovel.mobile.sdk.android.internal;

import d.c.b_2;

public final class SessionStoreProvider implements b_2 {

  private static final SessionStoreProvider INSTANCE = new SessionStoreProvider();

  public static SessionStoreProvider getInstance() {
    return INSTANCE;
  }

  /**
   * A new DeviceInfo on every call. Only the provider itself is a singleton.
   */
  @Override
  public Object get() {
    return new DeviceInfo();
  }
}
