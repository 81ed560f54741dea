/*
 * Dagger factory, used through its shared instance, that creates a new empty Placeholder on each
 * get call.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

public final class PlaceholderFactory implements Factory {
  private static final PlaceholderFactory INSTANCE = new PlaceholderFactory();

  public static PlaceholderFactory getInstance() {
    return INSTANCE;
  }

  @Override
  public final Object get() {
    return new Placeholder();
  }
}
