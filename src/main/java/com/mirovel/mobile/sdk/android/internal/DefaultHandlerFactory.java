package com.mirovel.mobile.sdk.android.internal;

import d.c.b_2;

public final class DefaultHandlerFactory implements b_2 {
  private static final DefaultHandlerFactory INSTANCE = new DefaultHandlerFactory();

  public static DefaultHandlerFactory getInstance() {
    return INSTANCE;
  }

  @Override
  public final Object get() {
    // Returns a new SqlCipherAdapter on every call.
    return new SqlCipherAdapter();
  }
}
