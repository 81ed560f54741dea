package com.mirovel.mobile.sdk.android.internal;

import d.c.b_2;

public final class ImplicitAuthSupplier implements b_2 {

  private static final ImplicitAuthSupplier INSTANCE = new ImplicitAuthSupplier();

  /**
   * Shared INSTANCE, yet each call returns a new ConcurrentRequestGuard.
   */
  @Override
  public final Object get() {
    return new ConcurrentRequestGuard();
  }

  public static ImplicitAuthSupplier getInstance() {
    return INSTANCE;
  }
}
