package com.mirovel.mobile.sdk.android.internal;

import d.c.b_2;

/**
 * A single shared instance, yet each get() still returns a new LogoutErrorConverter.
 */
public final class DefaultFactory implements b_2 {
  private static final DefaultFactory instance = new DefaultFactory();

  public static DefaultFactory getInstance() {
    return instance;
  }

  @Override
  public final Object get() {
    return new LogoutErrorConverter();
  }
}
