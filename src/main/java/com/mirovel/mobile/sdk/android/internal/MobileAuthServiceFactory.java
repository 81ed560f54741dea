/*
 * Dagger factory that builds a MobileAuthRepository from six providers. Every get call resolves
 * all six providers again and constructs a new repository, so any sharing depends on the providers
 * themselves. The private constructor leaves create as the only way to build the factory.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.internal.retrofit.MobileAuthClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MobileAuthServiceFactory implements Factory {
  private final Provider<MobileAuthClient> mobileAuthClient;
  private final Provider<BasicAuthHeaderBuilder> tokenStore;
  private final Provider<ErrorMapper11> pushService;
  private final Provider<RegistrationErrorMapper3> deviceRegistry;
  private final Provider<HttpErrorMapper2> errorHandler;
  private final Provider<ClientErrorMapper> configProvider;

  private MobileAuthServiceFactory(final Provider<MobileAuthClient> mobileAuthClient, final Provider<BasicAuthHeaderBuilder> tokenStore,
      final Provider<ErrorMapper11> pushService, final Provider<RegistrationErrorMapper3> deviceRegistry,
      final Provider<HttpErrorMapper2> errorHandler, final Provider<ClientErrorMapper> configProvider) {
    this.mobileAuthClient = mobileAuthClient;
    this.tokenStore = tokenStore;
    this.pushService = pushService;
    this.deviceRegistry = deviceRegistry;
    this.errorHandler = errorHandler;
    this.configProvider = configProvider;
  }

  /**
   * A provider passed as null is not detected here; it fails only later, when get calls it.
   */
  public static MobileAuthServiceFactory create(
      final Provider<MobileAuthClient> mobileAuthClient,
      final Provider<BasicAuthHeaderBuilder> tokenStore,
      final Provider<ErrorMapper11> pushServiceProvider,
      final Provider<RegistrationErrorMapper3> deviceRegistry,
      final Provider<HttpErrorMapper2> errorHandler,
      final Provider<ClientErrorMapper> configProvider) {
    return new MobileAuthServiceFactory(mobileAuthClient, tokenStore, pushServiceProvider, deviceRegistry, errorHandler, configProvider);
  }

  @Override
  public final Object get() {
    // The repository receives the values in this order: client, BasicAuthHeaderBuilder,
    // ErrorMapper11, RegistrationErrorMapper3, HttpErrorMapper2, ClientErrorMapper; create must
    // pass its arguments in the same order.
    return new MobileAuthRepository(mobileAuthClient.get(), tokenStore.get(), pushService.get(), deviceRegistry.get(), errorHandler.get(), configProvider.get());
  }
}
