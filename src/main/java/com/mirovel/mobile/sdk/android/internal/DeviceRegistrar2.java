package com.mirovel.mobile.sdk.android.internal;

import sdk.api.model.DeviceNameSource;

import e.b.b_2;

public final class DeviceRegistrar2 {

  final DcrRequestExecutor registrationClient;
  final DeviceNameSource deviceInfo;
  private final SessionManager sessionStore;
  private final AndroidIdSource clientConfig;

  public DeviceRegistrar2(DeviceNameSource deviceInfo, DcrRequestExecutor registrationClient, SessionManager sessionStore, AndroidIdSource clientConfig) {
    this.registrationClient = registrationClient;
    this.deviceInfo = deviceInfo;
    this.sessionStore = sessionStore;
    this.clientConfig = clientConfig;
  }

  /**
   * The device name is read only after the Android ID arrives. It is then sent with that ID, and
   * the result goes to TokenMapper2.
   */
  public b_2 registerDevice(ChallengeResponse userProfile) {
    return clientConfig.getAndroidId()
        .q(androidId -> registrationClient.execute(userProfile, deviceInfo.getDeviceName(), androidId))
        .r(new TokenMapper2(sessionStore));
  }

}
