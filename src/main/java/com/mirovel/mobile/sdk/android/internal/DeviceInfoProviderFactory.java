package com.mirovel.mobile.sdk.android.internal;

import app.model.AppInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new DeviceIdentifierProvider, which reads the Android id in its constructor.
 * So every call repeats that read.
 */
public final class DeviceInfoProviderFactory implements Factory {

  private final Provider<AppInfo> deviceInfo;
  private final Provider<AndroidIdSource> userInfo;

  private DeviceInfoProviderFactory(final Provider<AppInfo> deviceInfo, final Provider<AndroidIdSource> userInfo) {
    this.deviceInfo = deviceInfo;
    this.userInfo = userInfo;
  }

  public static DeviceInfoProviderFactory create(final Provider<AppInfo> deviceInfo, final Provider<AndroidIdSource> userInfo) {
    return new DeviceInfoProviderFactory(deviceInfo, userInfo);
  }

  @Override
  public final Object get() {
    return new DeviceIdentifierProvider(deviceInfo.get(), userInfo.get());
  }
}
