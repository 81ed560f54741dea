/*
 * Dagger factory that builds a new ProfileDataSource every time get() is called. The constructor
 * is private, so create is the only way to build one. It keeps six providers, and get() asks each
 * for a value in a fixed order that must match ProfileDataSource's constructor parameters. Nothing
 * is cached here, so whether dependencies are shared is decided by the providers passed in.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActionFactory implements Factory {
  private final Provider<PinPolicyHolder> pinPolicyHolderProvider;
  private final Provider<HttpClientConfig> httpClientConfigProvider;
  private final Provider<AuthenticatorInteractor> authenticatorInteractorProvider;
  private final Provider<DeviceRegistrar2> deviceRegistrarProvider;
  private final Provider<ClientConfigProvider> clientConfigProvider;
  private final Provider<ErrorRecovery> errorRecoveryProvider;

  private ActionFactory(final Provider<PinPolicyHolder> pinPolicyHolderProvider, final Provider<HttpClientConfig> httpClientConfigProvider,
                        final Provider<AuthenticatorInteractor> authenticatorInteractorProvider, final Provider<DeviceRegistrar2> deviceRegistrarProvider,
                        final Provider<ClientConfigProvider> clientConfigProvider, final Provider<ErrorRecovery> errorRecoveryProvider) {
    this.pinPolicyHolderProvider = pinPolicyHolderProvider;
    this.httpClientConfigProvider = httpClientConfigProvider;
    this.authenticatorInteractorProvider = authenticatorInteractorProvider;
    this.deviceRegistrarProvider = deviceRegistrarProvider;
    this.clientConfigProvider = clientConfigProvider;
    this.errorRecoveryProvider = errorRecoveryProvider;
  }

  /**
   * The providers are not checked for null; a null provider only fails later, when get()
   * dereferences it.
   */
  public static ActionFactory create(final Provider<PinPolicyHolder> pinPolicyHolderProvider, final Provider<HttpClientConfig> httpClientConfigProvider,
                                     final Provider<AuthenticatorInteractor> authenticatorInteractorProvider,
                                     final Provider<DeviceRegistrar2> deviceRegistrarProvider, final Provider<ClientConfigProvider> clientConfigProvider,
                                     final Provider<ErrorRecovery> errorRecoveryProvider) {
    return new ActionFactory(pinPolicyHolderProvider, httpClientConfigProvider, authenticatorInteractorProvider, deviceRegistrarProvider,
      clientConfigProvider, errorRecoveryProvider);
  }

  @Override
  public final Object get() {
    // Each call resolves all six providers again and returns a fresh ProfileDataSource, typed as
    // Object because the raw Factory interface is implemented.
    return new ProfileDataSource(pinPolicyHolderProvider.get(), httpClientConfigProvider.get(), authenticatorInteractorProvider.get(),
      deviceRegistrarProvider.get(), clientConfigProvider.get(), errorRecoveryProvider.get());
  }
}
