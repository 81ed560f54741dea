/*
 * Stateless Dagger factory held as one shared instance; each get() returns a new
 * BksKeyStoreWrapper, so callers never share a key store.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

public final class KeyStoreFactory implements Factory {
  private static final KeyStoreFactory INSTANCE = new KeyStoreFactory();

  public static KeyStoreFactory getInstance() {
    return INSTANCE;
  }

  @Override
  public final Object get() {
    return new BksKeyStoreWrapper();
  }
}
