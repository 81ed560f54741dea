package com.mirovel.mobile.sdk.android.internal;

import client.core.api.android.sdk.domain.ConfigProvider;

import d.c.b_2;

import f.a.a_2;

public final class UserAgentProviderFactory implements b_2 {
  private final a_2<ConfigProvider> configProvider;
  private final a_2<DeviceInfo> deviceInfoProvider;
  private final a_2<Clock> appInfoProvider;

  private UserAgentProviderFactory(a_2<ConfigProvider> configProvider2, a_2<DeviceInfo> deviceInfoProvider2, a_2<Clock> appInfoProvider2) {
    configProvider = configProvider2;
    deviceInfoProvider = deviceInfoProvider2;
    appInfoProvider = appInfoProvider2;
  }

  public static UserAgentProviderFactory create(a_2<ConfigProvider> configProvider2, a_2<DeviceInfo> deviceInfoProvider2, a_2<Clock> appInfoProvider2) {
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
