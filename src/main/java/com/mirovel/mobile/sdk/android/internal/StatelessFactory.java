/*
 * Singleton Dagger factory that needs no inputs; each get returns a new Defaults2 instance.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

public final class StatelessFactory implements Factory {
  private static final StatelessFactory INSTANCE = new StatelessFactory();

  public static StatelessFactory getInstance() {
    return INSTANCE;
  }

  public Object get() {
    return new Defaults2();
  }
}
