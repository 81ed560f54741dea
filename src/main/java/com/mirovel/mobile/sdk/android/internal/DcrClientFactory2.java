/*
 * A Dagger factory that produces a new DeviceRegistrationRepository on each get, resolving the
 * DCRClient, ErrorMapper9, RegistrationResult and OcraCalculator providers at that moment.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.internal.retrofit.DCRClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DcrClientFactory2 implements Factory<DeviceRegistrationRepository> {

  private final Provider<DCRClient> dcrClient;
  /**
   * The provider fields are named for roles other than their types. The order they are passed in
   * get must follow the DeviceRegistrationRepository constructor.
   */
  private final Provider<ErrorMapper9> tokenProvider;
  private final Provider<RegistrationResult> storeProvider;
  private final Provider<OcraCalculator> mapperProvider;

  private DcrClientFactory2(Provider<DCRClient> dcrClient,
                            Provider<ErrorMapper9> tokenProvider,
                            Provider<RegistrationResult> storeProvider,
                            Provider<OcraCalculator> mapperProvider) {
    this.dcrClient = dcrClient;
    this.tokenProvider = tokenProvider;
    this.storeProvider = storeProvider;
    this.mapperProvider = mapperProvider;
  }

  public static DcrClientFactory2 create(Provider<DCRClient> dcrClient,
                                         Provider<ErrorMapper9> tokenProvider,
                                         Provider<RegistrationResult> storeProvider,
                                         Provider<OcraCalculator> mapperProvider) {
    return new DcrClientFactory2(dcrClient, tokenProvider, storeProvider, mapperProvider);
  }

  @Override
  public final DeviceRegistrationRepository get() {
    // Nothing is cached here, so two get calls yield two separate repositories unless the
    // providers themselves return shared instances.
    return new DeviceRegistrationRepository(dcrClient.get(),
        tokenProvider.get(), storeProvider.get(), mapperProvider.get());
  }
}
