package com.mirovel.mobile.sdk.android.internal;

import d.c.b_2;

public final class EmptyHolderFactory implements b_2 {
  private static final EmptyHolderFactory INSTANCE = new EmptyHolderFactory();

  public static EmptyHolderFactory getInstance() {
    return INSTANCE;
  }

  @Override
  public final NoOpHandler get() {
    return new NoOpHandler();
  }
}
