package com.mirovel.mobile.sdk.android.internal;

import android.os.Build;

import com.mirovel.mobile.sdk.android.model.MirovelClientConfigModel;

/**
 * The Android id is read once in the constructor and reused by both identifier methods.
 */
public final class DeviceIdentifierProvider {

  private final String accountId;
  private final MirovelClientConfigModel appInfo;

  public DeviceIdentifierProvider(MirovelClientConfigModel appInfo, AndroidIdSource userInfo) {

    this.appInfo = appInfo;
    accountId = (String) userInfo.getAndroidId().blockingGet();
  }

  /**
   * Legacy device identifier, built from the configured device name instead of the device brand and model.
   *
   * @see #getDeviceId()
   */
  @Deprecated
  public String getLegacyDeviceId() {
    return appInfo.getAppIdentifier() + appInfo.getAppPlatform()
            + appInfo.getDeviceName() + accountId;
  }

  /**
   * Parts are joined without separators except between brand and model. For example "a"+"p"+"B"+"
   * "+"M"+"7" gives "apB M7". RSA passwords come from this value.
   */
  public String getDeviceId() {
    return appInfo.getAppIdentifier() + appInfo.getAppPlatform()
            + Build.BRAND + " " + Build.MODEL + accountId;
  }
}
