/*
 * Dagger factory kept as a single static instance that hands out a new EmptyHolder3 on every get()
 * call.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

public final class SingletonHolderFactory implements Factory<EmptyHolder3> {
  private static final SingletonHolderFactory INSTANCE = new SingletonHolderFactory();

  @Override // javax.inject.Provider
  public final EmptyHolder3 get() {
    return new EmptyHolder3();
  }

  public static SingletonHolderFactory getInstance() {
    return INSTANCE;
  }
}
