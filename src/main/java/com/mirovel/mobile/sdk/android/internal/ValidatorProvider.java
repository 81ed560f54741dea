/*
 * Dagger factory singleton whose get returns a new SystemClock on every call; the factory itself
 * holds no state.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

public final class ValidatorProvider implements Factory {
  private static final ValidatorProvider INSTANCE = new ValidatorProvider();

  public static ValidatorProvider getInstance() {
    return INSTANCE;
  }

  @Override
  public final Object get() {
    return new SystemClock();
  }
}
