/*
 * Dagger factory that creates a new UserAgentProvider on each get, pulling the client config,
 * DeviceInfo and Clock from their providers at that moment. The private constructor leaves the
 * static create as the only way to build the factory, and create only stores the three providers.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.MirovelClientConfigModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserAgentProviderFactory implements Factory {
  private final Provider<MirovelClientConfigModel> configProvider;
  private final Provider<DeviceInfo> deviceInfoProvider;
  private final Provider<Clock> appInfoProvider;

  private UserAgentProviderFactory(Provider<MirovelClientConfigModel> configProvider2, Provider<DeviceInfo> deviceInfoProvider2, Provider<Clock> appInfoProvider2) {
    configProvider = configProvider2;
    deviceInfoProvider = deviceInfoProvider2;
    appInfoProvider = appInfoProvider2;
  }

  public static UserAgentProviderFactory create(Provider<MirovelClientConfigModel> configProvider2, Provider<DeviceInfo> deviceInfoProvider2, Provider<Clock> appInfoProvider2) {
    return new UserAgentProviderFactory(configProvider2, deviceInfoProvider2, appInfoProvider2);
  }

  @Override
  public final Object get() {
    MirovelClientConfigModel configProvider2 = configProvider.get();
    DeviceInfo deviceInfo = deviceInfoProvider.get();
    // The Clock comes from appInfoProvider and supplies the architecture part of the user agent.
    Clock appInfo = appInfoProvider.get();

    // Each call constructs a new provider, which rebuilds the user agent string from the current
    // values.
    return new UserAgentProvider(configProvider2, deviceInfo, appInfo);
  }
}
