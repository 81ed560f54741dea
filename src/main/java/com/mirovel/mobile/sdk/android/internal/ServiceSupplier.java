package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

/**
 * Dagger factory kept as a singleton whose get constructs a new ErrorMapper5 on every call, with
 * nothing injected.
 */
public final class ServiceSupplier implements Factory {

  private static final ServiceSupplier INSTANCE = new ServiceSupplier();

  @Override
  public final Object get() {
    return new ErrorMapper5();
  }

  public static ServiceSupplier getInstance() {
    return INSTANCE;
  }
}
