/*
 * Stateless Dagger factory shared as one instance; each get() returns a new DependencyRegistry.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

public final class KeyGeneratorHolder implements Factory
{
  private static final KeyGeneratorHolder INSTANCE = new KeyGeneratorHolder();
  
  public static KeyGeneratorHolder getInstance()
  {
    return INSTANCE;
  }
  
  @Override
  public final Object get()
  {
    return new DependencyRegistry();
  }
}
