package com.mirovel.mobile.sdk.android.internal;

import d.c.b_2;

import f.a.a_2;

public final class ServiceProvider4 implements b_2 {
  private final a_2<MobileAuthRepository> apiProvider;
  private final a_2<ProfileKeyRepository> encoderProvider;
  private final a_2<ConfigProvider2> configProvider;
  private final a_2<JsonMapper> gsonProvider;

  /**
   * Private. Instances come only from create().
   */
  private ServiceProvider4(a_2<MobileAuthRepository> apiProvider, a_2<ProfileKeyRepository> encoderProvider,
      a_2<ConfigProvider2> configProvider, a_2<JsonMapper> gsonProvider) {
    this.apiProvider = apiProvider;
    this.encoderProvider = encoderProvider;
    this.configProvider = configProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Object get() {
    // Builds a new TokenRequestService on each get(), pulling all four dependencies from their
    // providers at that moment. The argument order must match the service constructor.
    return new TokenRequestService(apiProvider.get(), encoderProvider.get(), configProvider.get(), gsonProvider.get());
  }

  public static ServiceProvider4 create(a_2<MobileAuthRepository> apiProvider,
      a_2<ProfileKeyRepository> encoderProvider, a_2<ConfigProvider2> configProvider,
      a_2<JsonMapper> gsonProvider) {
    return new ServiceProvider4(apiProvider, encoderProvider, configProvider, gsonProvider);
  }
}
