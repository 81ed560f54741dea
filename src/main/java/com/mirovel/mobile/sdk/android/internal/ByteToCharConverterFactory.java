/*
 * Dagger factory whose single shared instance returns a new ByteToCharConverter on every get call.
 * It takes no providers because the converter has no constructor arguments.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

public final class ByteToCharConverterFactory implements Factory {
  private static final ByteToCharConverterFactory INSTANCE = new ByteToCharConverterFactory();

  public static ByteToCharConverterFactory getInstance() {
    return INSTANCE;
  }

  @Override
  public final Object get() {
    return new ByteToCharConverter();
  }
}
