/*
 * Dagger factory shared through one static instance. Each get() still creates a new
 * SsoErrorMapper, so mappers are not shared.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

public final class SingletonFactory2 implements Factory<SsoErrorMapper> {
  private static final SingletonFactory2 INSTANCE = new SingletonFactory2();

  @Override // javax.inject.Provider
  public final SsoErrorMapper get() {
    return new SsoErrorMapper();
  }

  public static SingletonFactory2 getInstance() {
    return INSTANCE;
  }
}
