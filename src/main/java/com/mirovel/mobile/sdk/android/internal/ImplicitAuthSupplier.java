/*
 * Dagger factory shared as a single INSTANCE. Every get call returns a new ConcurrentRequestGuard
 * rather than a cached one.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

public final class ImplicitAuthSupplier implements Factory {

  private static final ImplicitAuthSupplier INSTANCE = new ImplicitAuthSupplier();

  @Override
  public final Object get() {
    return new ConcurrentRequestGuard();
  }

  public static ImplicitAuthSupplier getInstance() {
    return INSTANCE;
  }
}
