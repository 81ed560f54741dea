package com.mirovel.mobile.sdk.android.internal;

import d.c.b_2;

public final class StatelessFactory implements b_2 {
  private static final StatelessFactory INSTANCE = new StatelessFactory();

  public static StatelessFactory getInstance() {
    return INSTANCE;
  }

  /**
   * The factory is a single shared instance, yet each get() returns a new Defaults2.
   */
  public Object get() {
    return new Defaults2();
  }
}
