/*
 * Dagger factory kept as one shared instance; its get returns a new EmptyModule on every call.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

public final class EmptyModuleProvider implements Factory {

  private static final EmptyModuleProvider instance = new EmptyModuleProvider();

  @Override
  public final Object get() {
    return new EmptyModule();
  }

  public static EmptyModuleProvider getInstance() {
    return instance;
  }
}
