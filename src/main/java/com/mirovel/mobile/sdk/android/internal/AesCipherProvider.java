/*
 * Dagger factory that builds a new AesCipher2 on each get call, taking the DeviceInfo from the
 * injected provider at that moment.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AesCipherProvider implements Factory {
  private final Provider<DeviceInfo> configProvider;

  private AesCipherProvider(Provider<DeviceInfo> configProvider) {
    this.configProvider = configProvider;
  }

  public static AesCipherProvider create(Provider<DeviceInfo> configProvider) {
    return new AesCipherProvider(configProvider);
  }

  @Override
  public final Object get() {
    return new AesCipher2(configProvider.get());
  }
}
