/*
 * Dagger factory that assembles a TokenRequestService from four providers: a mobile auth
 * repository, a profile key repository, a config and a JSON mapper.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceProvider4 implements Factory {
  private final Provider<MobileAuthRepository> apiProvider;
  private final Provider<ProfileKeyRepository> encoderProvider;
  private final Provider<ConfigProvider2> configProvider;
  private final Provider<JsonMapper> gsonProvider;

  private ServiceProvider4(Provider<MobileAuthRepository> apiProvider, Provider<ProfileKeyRepository> encoderProvider,
      Provider<ConfigProvider2> configProvider, Provider<JsonMapper> gsonProvider) {
    this.apiProvider = apiProvider;
    this.encoderProvider = encoderProvider;
    this.configProvider = configProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Object get() {
    // Each get pulls a value from every provider in constructor-argument order and builds a new
    // service. Whether those values are shared between services depends on how each provider is
    // scoped.
    return new TokenRequestService(apiProvider.get(), encoderProvider.get(), configProvider.get(), gsonProvider.get());
  }

  public static ServiceProvider4 create(Provider<MobileAuthRepository> apiProvider,
      Provider<ProfileKeyRepository> encoderProvider, Provider<ConfigProvider2> configProvider,
      Provider<JsonMapper> gsonProvider) {
    return new ServiceProvider4(apiProvider, encoderProvider, configProvider, gsonProvider);
  }
}
