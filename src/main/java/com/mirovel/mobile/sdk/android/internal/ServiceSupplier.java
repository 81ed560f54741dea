package com.mirovel.mobile.sdk.android.internal;

import d.c.b_2;

public final class ServiceSupplier implements b_2 {

  private static final ServiceSupplier INSTANCE = new ServiceSupplier();

  /**
   * The shared INSTANCE still returns a new ErrorMapper5 on every call.
   */
  @Override
  public final Object get() {
    return new ErrorMapper5();
  }

  public static ServiceSupplier getInstance() {
    return INSTANCE;
  }
}
