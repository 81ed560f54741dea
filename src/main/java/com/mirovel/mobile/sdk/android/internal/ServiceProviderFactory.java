/*
 * Dagger factory that builds a new ExpiringCache on each get. It takes a Clock and a JsonMapper
 * from their providers and returns the cache as an untyped Object.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceProviderFactory implements Factory {
  private final Provider<Clock> clockProvider;
  private final Provider<JsonMapper> mapperProvider;

  private ServiceProviderFactory(Provider<Clock> clockProvider, Provider<JsonMapper> mapperProvider) {
    this.clockProvider = clockProvider;
    this.mapperProvider = mapperProvider;
  }

  public static ServiceProviderFactory create(Provider<Clock> clockProvider, Provider<JsonMapper> mapperProvider) {
    return new ServiceProviderFactory(clockProvider, mapperProvider);
  }

  @Override
  public final Object get() {
    return new ExpiringCache(clockProvider.get(), mapperProvider.get());
  }
}
