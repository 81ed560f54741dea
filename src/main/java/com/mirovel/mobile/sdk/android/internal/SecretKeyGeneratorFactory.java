/*
 * Dagger factory, used through its one shared instance, that returns a new stateless
 * SecretKeyGenerator on every get call.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

public final class SecretKeyGeneratorFactory implements Factory {
  private static final SecretKeyGeneratorFactory INSTANCE = new SecretKeyGeneratorFactory();

  public static SecretKeyGeneratorFactory getInstance() {
    return INSTANCE;
  }

  @Override
  public final Object get() {
    return new SecretKeyGenerator();
  }
}
