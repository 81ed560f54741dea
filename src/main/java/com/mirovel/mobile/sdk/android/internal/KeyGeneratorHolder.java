package com.mirovel.mobile.sdk.android.internal;

import d.c.b_2;

/**
 * There is one shared holder, yet get() returns a new DependencyRegistry on every call.
 */
public final class KeyGeneratorHolder implements b_2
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
