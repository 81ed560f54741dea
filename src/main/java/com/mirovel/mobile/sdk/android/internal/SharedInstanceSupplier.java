package com.mirovel.mobile.sdk.android.internal;

import d.c.b_2;

/**
 * Only the supplier is shared. Each get() call returns a new Base64Codec.
 */
public final class SharedInstanceSupplier implements b_2 {
  private static final SharedInstanceSupplier INSTANCE = new SharedInstanceSupplier();

  public static SharedInstanceSupplier getInstance() {
    return INSTANCE;
  }

  @Override
  public final Object get() {
    return new Base64Codec();
  }
}
