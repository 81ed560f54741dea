/*
 * Dagger factory kept as one static instance. get() creates a new NoOpRegistry each time, so
 * registries are never shared through it.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

public final class SingletonServiceFactory implements Factory<NoOpRegistry> {
  private static final SingletonServiceFactory INSTANCE = new SingletonServiceFactory();

  @Override // javax.inject.Provider
  public final NoOpRegistry get() {
    return new NoOpRegistry();
  }

  public static SingletonServiceFactory getInstance() {
    return INSTANCE;
  }
}
