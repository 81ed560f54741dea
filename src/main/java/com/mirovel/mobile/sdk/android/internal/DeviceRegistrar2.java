/*
 * Registers the device as one reactive chain. It reads the Android ID, sends the registration
 * request with the challenge response, the device name and that ID, and then hands the result to
 * TokenMapper2, which is built over the session manager.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.MirovelClientConfigModel;

import io.reactivex.Completable;

public final class DeviceRegistrar2 {

  final DcrRequestExecutor registrationClient;
  final MirovelClientConfigModel deviceInfo;
  private final SessionManager sessionStore;
  private final AndroidIdSource clientConfig;

  public DeviceRegistrar2(MirovelClientConfigModel deviceInfo, DcrRequestExecutor registrationClient, SessionManager sessionStore, AndroidIdSource clientConfig) {
    this.registrationClient = registrationClient;
    this.deviceInfo = deviceInfo;
    this.sessionStore = sessionStore;
    this.clientConfig = clientConfig;
  }

  public Completable registerDevice(ChallengeResponse userProfile) {
    // Nothing runs until the Completable is subscribed. A failure at any step ends the chain with
    // that error and skips the later steps.
    return clientConfig.getAndroidId()
        .flatMap(androidId -> registrationClient.execute(userProfile, deviceInfo.getDeviceName(), androidId))
        .flatMapCompletable(new TokenMapper2(sessionStore));
  }

}
