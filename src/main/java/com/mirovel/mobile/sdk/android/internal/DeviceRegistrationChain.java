package com.mirovel.mobile.sdk.android.internal;

import sdk.client.api.mobile.app.model.DeviceInfo;

import e.b.b_2;
import e.b.d0;

/**
 * Builds the device registration chain once, starting from StartupCoordinator.fullSync and the
 * Android ID.
 */
public final class DeviceRegistrationChain {

  /**
   * These fields are package-private; registerDevice reads them through the chain passed to it.
   */
  final DeviceInfo deviceInfo;

  final DeviceRegistrationRepository registrationApi;

  private final b_2 chain;

  private final StartupCoordinator api;

  private final SessionManager apiConfig;

  private final AndroidIdSource storage;

  public DeviceRegistrationChain(DeviceInfo deviceInfo,
      DeviceRegistrationRepository registrationApi, StartupCoordinator api,
      SessionManager apiConfig, AndroidIdSource storage) {

    this.deviceInfo = deviceInfo;
    this.registrationApi = registrationApi;
    this.api = api;
    this.apiConfig = apiConfig;
    this.storage = storage;
    // The chain is assembled once here, so getChain always returns the same object.
    this.chain = api.fullSync()
        .f(this.storage.getAndroidId())
        .q(new LookupFunction(this))
        .r(new CredentialsFunction(apiConfig))
        .y(RegistrationErrorMapper2.instance)
        .j(new ReplayTransformer<>());
  }

  // Registers this device under its device name with the given identifier.
  static d0 registerDevice(DeviceRegistrationChain chain, String identifier) {
    return chain.registrationApi.register(chain.deviceInfo.getDeviceName(), identifier);
  }

  public final b_2 getChain() {
    return this.chain;
  }
}
