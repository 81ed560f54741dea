/*
 * Supplies DeviceIdentifierProvider instances and creates a new one on each get. That constructor
 * calls blockingGet on the Android id, so get blocks the calling thread until the id is available.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.MirovelClientConfigModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceInfoProviderFactory implements Factory {

  private final Provider<MirovelClientConfigModel> deviceInfo;
  private final Provider<AndroidIdSource> userInfo;

  private DeviceInfoProviderFactory(final Provider<MirovelClientConfigModel> deviceInfo, final Provider<AndroidIdSource> userInfo) {
    this.deviceInfo = deviceInfo;
    this.userInfo = userInfo;
  }

  public static DeviceInfoProviderFactory create(final Provider<MirovelClientConfigModel> deviceInfo, final Provider<AndroidIdSource> userInfo) {
    return new DeviceInfoProviderFactory(deviceInfo, userInfo);
  }

  @Override
  public final Object get() {
    return new DeviceIdentifierProvider(deviceInfo.get(), userInfo.get());
  }
}
