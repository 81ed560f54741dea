package com.mirovel.mobile.sdk.android.internal;

import client.core.api.android.sdk.domain.ConfigProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserAgentProviderFactory implements Factory {
  private final Provider<ConfigProvider> configProvider;
  private final Provider<DeviceInfo> deviceInfoProvider;
  private final Provider<Clock> appInfoProvider;

  private UserAgentProviderFactory(Provider<ConfigProvider> configProvider2, Provider<DeviceInfo> deviceInfoProvider2, Provider<Clock> appInfoProvider2) {
    configProvider = configProvider2;
    deviceInfoProvider = deviceInfoProvider2;
    appInfoProvider = appInfoProvider2;
  }

  public static UserAgentProviderFactory create(Provider<ConfigProvider> configProvider2, Provider<DeviceInfo> deviceInfoProvider2, Provider<Clock> appInfoProvider2) {
    return new UserAgentProviderFactory(configProvider2, deviceInfoProvider2, appInfoProvider2);
  }

  @Override
  public final Object get() {
    ConfigProvider configProvider2 = configProvider.get();
    DeviceInfo deviceInfo = deviceInfoProvider.get();
    Clock appInfo = appInfoProvider.get();

    return new UserAgentProvider(configProvider2, deviceInfo, appInfo);
  }
}
