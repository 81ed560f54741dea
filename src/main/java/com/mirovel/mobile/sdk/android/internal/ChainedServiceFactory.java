package com.mirovel.mobile.sdk.android.internal;

import d.c.b_2;

import f.a.a_2;

public final class ChainedServiceFactory implements b_2 {
  private final a_2<NetworkConnectivity> provider;

  private ChainedServiceFactory(a_2<NetworkConnectivity> provider) {
    this.provider = provider;
  }

  public static ChainedServiceFactory create(a_2<NetworkConnectivity> provider) {
    return new ChainedServiceFactory(provider);
  }

  /**
   * Each call creates a new AuthorizationInterceptor around the current NetworkConnectivity.
   */
  @Override
  public Object get() {
    return new AuthorizationInterceptor(provider.get());
  }
}
