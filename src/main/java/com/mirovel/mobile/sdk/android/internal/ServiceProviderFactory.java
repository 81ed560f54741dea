package com.mirovel.mobile.sdk.android.internal;

import d.c.b_2;

import f.a.a_2;

/**
 * Each call to get builds a new ExpiringCache from the current Clock and JsonMapper.
 */
public final class ServiceProviderFactory implements b_2 {
  private final a_2<Clock> clockProvider;
  private final a_2<JsonMapper> mapperProvider;

  private ServiceProviderFactory(a_2<Clock> clockProvider, a_2<JsonMapper> mapperProvider) {
    this.clockProvider = clockProvider;
    this.mapperProvider = mapperProvider;
  }

  public static ServiceProviderFactory create(a_2<Clock> clockProvider, a_2<JsonMapper> mapperProvider) {
    return new ServiceProviderFactory(clockProvider, mapperProvider);
  }

  @Override
  public final Object get() {
    return new ExpiringCache(clockProvider.get(), mapperProvider.get());
  }
}
