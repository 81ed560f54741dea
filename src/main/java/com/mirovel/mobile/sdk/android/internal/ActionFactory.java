package com.mirovel.mobile.sdk.android.internal;

import d.c.b_2;

import f.a.a_2;

/**
 * Each get() builds a new ProfileDataSource. It reads every source once, in the same order as the
 * constructor parameters.
 */
public final class ActionFactory implements b_2 {
  private final a_2<PinPolicyHolder> pinPolicyHolderProvider;
  private final a_2<HttpClientConfig> httpClientConfigProvider;
  private final a_2<AuthenticatorInteractor> authenticatorInteractorProvider;
  private final a_2<DeviceRegistrar2> deviceRegistrarProvider;
  private final a_2<ClientConfigProvider> clientConfigProvider;
  private final a_2<ErrorRecovery> errorRecoveryProvider;

  private ActionFactory(final a_2<PinPolicyHolder> pinPolicyHolderProvider, final a_2<HttpClientConfig> httpClientConfigProvider,
                        final a_2<AuthenticatorInteractor> authenticatorInteractorProvider, final a_2<DeviceRegistrar2> deviceRegistrarProvider,
                        final a_2<ClientConfigProvider> clientConfigProvider, final a_2<ErrorRecovery> errorRecoveryProvider) {
    this.pinPolicyHolderProvider = pinPolicyHolderProvider;
    this.httpClientConfigProvider = httpClientConfigProvider;
    this.authenticatorInteractorProvider = authenticatorInteractorProvider;
    this.deviceRegistrarProvider = deviceRegistrarProvider;
    this.clientConfigProvider = clientConfigProvider;
    this.errorRecoveryProvider = errorRecoveryProvider;
  }

  public static ActionFactory create(final a_2<PinPolicyHolder> pinPolicyHolderProvider, final a_2<HttpClientConfig> httpClientConfigProvider,
                                     final a_2<AuthenticatorInteractor> authenticatorInteractorProvider,
                                     final a_2<DeviceRegistrar2> deviceRegistrarProvider, final a_2<ClientConfigProvider> clientConfigProvider,
                                     final a_2<ErrorRecovery> errorRecoveryProvider) {
    return new ActionFactory(pinPolicyHolderProvider, httpClientConfigProvider, authenticatorInteractorProvider, deviceRegistrarProvider,
      clientConfigProvider, errorRecoveryProvider);
  }

  @Override
  public final Object get() {
    // The argument order must match ProfileDataSource's constructor: PIN policy, HTTP config,
    // authenticator, registrar, client config, recovery.
    return new ProfileDataSource(pinPolicyHolderProvider.get(), httpClientConfigProvider.get(), authenticatorInteractorProvider.get(),
      deviceRegistrarProvider.get(), clientConfigProvider.get(), errorRecoveryProvider.get());
  }
}
