/*
 * Builds a user agent string once at construction from the SDK and app versions, the OS release,
 * the device model, the vendor and the architecture, and returns it unchanged afterwards.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.os.Build;

import com.mirovel.mobile.sdk.android.model.MirovelClientConfigModel;

public final class UserAgentProvider {
  private final String userAgent;

  public UserAgentProvider(
      MirovelClientConfigModel configProvider,
      DeviceInfo deviceInfo,
      Clock clock) {

    String sdkVersion = "9.7.0";
    String deviceProfile = "android";
    String appVersion = configProvider.getAppVersion();
    String operatingSystem = deviceInfo.getRelease();
    // Semicolons separate the fields, so any semicolons in the model or manufacturer name become
    // commas; for example, a model "X;1" turns into "X,1".
    String deviceModel = (Build.MODEL).replaceAll(";", ",");
    String deviceVendor = (Build.MANUFACTURER).replaceAll(";", ",");
    String deviceArch = clock.getArch();

    // The fields appear in the order SDK version, app version, platform, OS release, model, vendor
    // and architecture, with a trailing semicolon before the closing parenthesis.
    userAgent = "Example SDK (" + sdkVersion + "; " + appVersion + "; " + deviceProfile +
        "; " + operatingSystem + "; " + deviceModel + "; " + deviceVendor + "; " + deviceArch + ";)";
  }

  public final String getUserAgent() {
    return userAgent;
  }
}
