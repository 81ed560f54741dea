/*
 * Dagger factory that creates a new AuthStateSource on each get, using the IntegrityChecker its
 * provider supplies. Instances come only from the static of method, because the constructor is
 * private.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreFactory implements Factory {
  
  private final Provider<IntegrityChecker> provider;

  private StoreFactory(final Provider<IntegrityChecker> http) {
    this.provider = http;
  }
  
  public static StoreFactory of(final Provider<IntegrityChecker> http) {
    return new StoreFactory(http);
  }
  
  @Override
  public final Object get() {
    return new AuthStateSource(this.provider.get());
  }
}
