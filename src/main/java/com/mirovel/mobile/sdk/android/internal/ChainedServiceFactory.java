/*
 * Dagger factory whose get() builds a new AuthorizationInterceptor from the NetworkConnectivity
 * that the provider returns at that moment. Each call gives a fresh interceptor.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChainedServiceFactory implements Factory {
  private final Provider<NetworkConnectivity> provider;

  private ChainedServiceFactory(Provider<NetworkConnectivity> provider) {
    this.provider = provider;
  }

  public static ChainedServiceFactory create(Provider<NetworkConnectivity> provider) {
    return new ChainedServiceFactory(provider);
  }

  @Override
  public Object get() {
    return new AuthorizationInterceptor(provider.get());
  }
}
