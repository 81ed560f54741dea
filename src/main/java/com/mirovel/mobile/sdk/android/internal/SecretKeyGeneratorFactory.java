package com.mirovel.mobile.sdk.android.internal;

import d.c.b_2;

public final class SecretKeyGeneratorFactory implements b_2 {
  private static final SecretKeyGeneratorFactory INSTANCE = new SecretKeyGeneratorFactory();

  public static SecretKeyGeneratorFactory getInstance() {
    return INSTANCE;
  }

  @Override
  public final Object get() {
    // Each get() returns a new SecretKeyGenerator, which holds no state.
    return new SecretKeyGenerator();
  }
}
