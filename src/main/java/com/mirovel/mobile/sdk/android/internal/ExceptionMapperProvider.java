/*
 * Dagger factory kept as one shared instance through getInstance. Each get call still returns a
 * new ExceptionMapper2, which has no fields.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

public final class ExceptionMapperProvider implements Factory {
  private static final ExceptionMapperProvider INSTANCE = new ExceptionMapperProvider();

  public static ExceptionMapperProvider getInstance() {
    return INSTANCE;
  }

  @Override
  public final Object get() {
    return new ExceptionMapper2();
  }
}
