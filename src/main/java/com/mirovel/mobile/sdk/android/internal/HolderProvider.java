/*
 * Dagger factory with one shared INSTANCE that returns a new EmptyValue on each get call.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

public final class HolderProvider implements Factory {

  private static final HolderProvider INSTANCE = new HolderProvider();

  public static HolderProvider getInstance() {
    return INSTANCE;
  }

  @Override
  public Object get() {
    return new EmptyValue();
  }
}
