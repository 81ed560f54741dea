package com.mirovel.mobile.sdk.android.internal;

import d.c.b_2;

public final class PlaceholderFactory implements b_2 {
  private static final PlaceholderFactory INSTANCE = new PlaceholderFactory();

  public static PlaceholderFactory getInstance() {
    return INSTANCE;
  }

  @Override
  public final Object get() {
    // Only the factory is a singleton; each call here returns a new Placeholder.
    return new Placeholder();
  }
}
