/*
 * Dagger factory kept as one shared instance. Each get call returns a new UriWrapper, which holds
 * no state.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

public final class UriWrapperProvider implements Factory {
  private static final UriWrapperProvider INSTANCE = new UriWrapperProvider();

  public static UriWrapperProvider getInstance() {
    return INSTANCE;
  }

  @Override
  public final Object get() {
    return new UriWrapper();
  }
}
