/*
 * Dagger factory backed by one shared instance; every get call returns a new LogoutErrorConverter
 * that needs no dependencies.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

public final class DefaultFactory implements Factory {
  private static final DefaultFactory instance = new DefaultFactory();

  public static DefaultFactory getInstance() {
    return instance;
  }

  @Override
  public final Object get() {
    return new LogoutErrorConverter();
  }
}
