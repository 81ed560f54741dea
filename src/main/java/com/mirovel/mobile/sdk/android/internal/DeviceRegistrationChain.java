/*
 * Builds one Completable at construction and returns that same object from each getChain call. The
 * chain runs StartupCoordinator.fullSync, then reads the Android ID. It maps that ID through
 * LookupFunction, which receives this object, and maps the result through CredentialsFunction with
 * the SessionManager. Errors are routed through RegistrationErrorMapper2, and the whole chain is
 * composed with ReplayTransformer.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.MirovelClientConfigModel;

import io.reactivex.Completable;
import io.reactivex.SingleSource;

public final class DeviceRegistrationChain {

  /**
   * Package-visible so that the static registerDevice can read the device name.
   */
  final MirovelClientConfigModel deviceInfo;

  final DeviceRegistrationRepository registrationApi;

  private final Completable chain;

  private final StartupCoordinator api;

  private final SessionManager apiConfig;

  private final AndroidIdSource storage;

  public DeviceRegistrationChain(MirovelClientConfigModel deviceInfo,
      DeviceRegistrationRepository registrationApi, StartupCoordinator api,
      SessionManager apiConfig, AndroidIdSource storage) {

    this.deviceInfo = deviceInfo;
    this.registrationApi = registrationApi;
    this.api = api;
    this.apiConfig = apiConfig;
    this.storage = storage;
    // Nothing runs until the chain is subscribed; andThen makes getAndroidId wait for fullSync to
    // complete, and a fullSync error skips the later steps.
    this.chain = api.fullSync()
        .andThen(this.storage.getAndroidId())
        .flatMap(new LookupFunction(this))
        .flatMapCompletable(new CredentialsFunction(apiConfig))
        .onErrorResumeNext(RegistrationErrorMapper2.instance)
        .compose(new ReplayTransformer<>());
  }

  // Registers this device under its device name with the given identifier.
  static SingleSource registerDevice(DeviceRegistrationChain chain, String identifier) {
    return chain.registrationApi.registerDevice(chain.deviceInfo.getDeviceName(), identifier);
  }

  public final Completable getChain() {
    return this.chain;
  }
}
