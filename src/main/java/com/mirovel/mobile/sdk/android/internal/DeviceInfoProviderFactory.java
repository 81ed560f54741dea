package com.mirovel.mobile.sdk.android.internal;

import app.model.AppInfo;

import d.c.b_2;

import f.a.a_2;

/**
 * Each get() builds a new DeviceIdentifierProvider, which reads the Android id in its constructor.
 * So every call repeats that read.
 */
public final class DeviceInfoProviderFactory implements b_2 {

  private final a_2<AppInfo> deviceInfo;
  private final a_2<AndroidIdSource> userInfo;

  private DeviceInfoProviderFactory(final a_2<AppInfo> deviceInfo, final a_2<AndroidIdSource> userInfo) {
    this.deviceInfo = deviceInfo;
    this.userInfo = userInfo;
  }

  public static DeviceInfoProviderFactory create(final a_2<AppInfo> deviceInfo, final a_2<AndroidIdSource> userInfo) {
    return new DeviceInfoProviderFactory(deviceInfo, userInfo);
  }

  @Override
  public final Object get() {
    return new DeviceIdentifierProvider(deviceInfo.get(), userInfo.get());
  }
}
