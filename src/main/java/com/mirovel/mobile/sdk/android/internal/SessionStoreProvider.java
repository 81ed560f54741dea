/*
 * Dagger factory whose single shared INSTANCE returns a newly created DeviceInfo on every get
 * call.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

public final class SessionStoreProvider implements Factory {

  private static final SessionStoreProvider INSTANCE = new SessionStoreProvider();

  public static SessionStoreProvider getInstance() {
    return INSTANCE;
  }

  @Override
  public Object get() {
    return new DeviceInfo();
  }
}
