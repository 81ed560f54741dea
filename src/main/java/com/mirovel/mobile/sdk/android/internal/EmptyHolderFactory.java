/*
 * Stateless Dagger factory shared as one singleton instance; each get call returns a new
 * NoOpHandler.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

public final class EmptyHolderFactory implements Factory {
  private static final EmptyHolderFactory INSTANCE = new EmptyHolderFactory();

  public static EmptyHolderFactory getInstance() {
    return INSTANCE;
  }

  @Override
  public final NoOpHandler get() {
    return new NoOpHandler();
  }
}
