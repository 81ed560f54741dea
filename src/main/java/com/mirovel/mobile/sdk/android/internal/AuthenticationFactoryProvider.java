/*
 * Dagger factory that assembles a DeviceRegistrationChain from five injected providers. Each get
 * call resolves every provider anew and passes the results in a fixed order: client config,
 * DeviceRegistrationRepository, StartupCoordinator, SessionManager and AndroidIdSource.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.MirovelClientConfigModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthenticationFactoryProvider implements Factory {
  private final Provider<MirovelClientConfigModel> configProvider;
  private final Provider<DeviceRegistrationRepository> networkProvider;
  private final Provider<StartupCoordinator> tokenProvider;
  private final Provider<SessionManager> storageProvider;
  private final Provider<AndroidIdSource> clockProvider;

  private AuthenticationFactoryProvider(Provider<MirovelClientConfigModel> configProvider, Provider<DeviceRegistrationRepository> networkProvider,
      Provider<StartupCoordinator> tokenProvider, Provider<SessionManager> storageProvider, Provider<AndroidIdSource> clockProvider) {
    this.configProvider = configProvider;
    this.networkProvider = networkProvider;
    this.tokenProvider = tokenProvider;
    this.storageProvider = storageProvider;
    this.clockProvider = clockProvider;
  }

  /**
   * The constructor is private, so create is the only way to obtain this factory.
   */
  public static AuthenticationFactoryProvider create(Provider<MirovelClientConfigModel> configProvider, Provider<DeviceRegistrationRepository> networkProvider,
      Provider<StartupCoordinator> tokenProvider, Provider<SessionManager> storageProvider, Provider<AndroidIdSource> clockProvider) {
    return new AuthenticationFactoryProvider(configProvider, networkProvider, tokenProvider, storageProvider, clockProvider);
  }

  @Override
  public final Object get() {
    // The order of these get calls must match the DeviceRegistrationChain constructor's parameter
    // order. Each call yields a distinct chain, and no instance is cached here.
    return new DeviceRegistrationChain(configProvider.get(), networkProvider.get(), tokenProvider.get(), storageProvider.get(), clockProvider.get());
  }
}
