/*
 * Dagger factory kept as one shared INSTANCE. Each get call creates and returns a fresh Defaults
 * object.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

public final class DelegateProviderFactory implements Factory {

  private static final DelegateProviderFactory INSTANCE = new DelegateProviderFactory();

  public static DelegateProviderFactory getInstance() {
    return INSTANCE;
  }

  @Override
  public final Object get() {
    return new Defaults();
  }
}
