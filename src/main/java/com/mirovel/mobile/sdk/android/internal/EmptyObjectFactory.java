/*
 * Dagger factory: one shared factory instance, but get returns a fresh EmptyHolder on every call.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

public final class EmptyObjectFactory implements Factory<EmptyHolder> {
  private static final EmptyObjectFactory INSTANCE = new EmptyObjectFactory();

  public static EmptyObjectFactory getInstance() {
    return INSTANCE;
  }

  @Override
  public EmptyHolder get() {
    return new EmptyHolder();
  }
}
