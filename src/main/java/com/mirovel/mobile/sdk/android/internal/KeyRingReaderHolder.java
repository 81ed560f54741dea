/*
 * Stateless Dagger factory shared as one instance; each get() returns a new KeyRingReader, whose
 * methods are all static.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

public final class KeyRingReaderHolder implements Factory
{
  private static final KeyRingReaderHolder INSTANCE = new KeyRingReaderHolder();
  
  public static KeyRingReaderHolder getInstance()
  {
    return INSTANCE;
  }
  
  @Override
  public final Object get()
  {
    return new KeyRingReader();
  }
}
