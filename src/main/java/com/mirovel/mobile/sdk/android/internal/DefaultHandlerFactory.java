/*
 * Dagger factory, used through its one shared instance, that returns a new SqlCipherAdapter on
 * every get call.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

public final class DefaultHandlerFactory implements Factory {
  private static final DefaultHandlerFactory INSTANCE = new DefaultHandlerFactory();

  public static DefaultHandlerFactory getInstance() {
    return INSTANCE;
  }

  @Override
  public final Object get() {
    return new SqlCipherAdapter();
  }
}
