package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.internal.retrofit.MobileAuthClient;

import d.c.b_2;

import f.a.a_2;

/**
 * Builds a new MobileAuthRepository on each get(), resolving all six providers at that moment.
 */
public final class MobileAuthServiceFactory implements b_2 {
  private final a_2<MobileAuthClient> mobileAuthClient;
  private final a_2<BasicAuthHeaderBuilder> tokenStore;
  private final a_2<ErrorMapper11> pushService;
  private final a_2<RegistrationErrorMapper3> deviceRegistry;
  private final a_2<HttpErrorMapper2> errorHandler;
  private final a_2<ClientErrorMapper> configProvider;

  private MobileAuthServiceFactory(final a_2<MobileAuthClient> mobileAuthClient, final a_2<BasicAuthHeaderBuilder> tokenStore,
      final a_2<ErrorMapper11> pushService, final a_2<RegistrationErrorMapper3> deviceRegistry,
      final a_2<HttpErrorMapper2> errorHandler, final a_2<ClientErrorMapper> configProvider) {
    this.mobileAuthClient = mobileAuthClient;
    this.tokenStore = tokenStore;
    this.pushService = pushService;
    this.deviceRegistry = deviceRegistry;
    this.errorHandler = errorHandler;
    this.configProvider = configProvider;
  }

  public static MobileAuthServiceFactory create(
      final a_2<MobileAuthClient> mobileAuthClient,
      final a_2<BasicAuthHeaderBuilder> tokenStore,
      final a_2<ErrorMapper11> pushServiceProvider,
      final a_2<RegistrationErrorMapper3> deviceRegistry,
      final a_2<HttpErrorMapper2> errorHandler,
      final a_2<ClientErrorMapper> configProvider) {
    return new MobileAuthServiceFactory(mobileAuthClient, tokenStore, pushServiceProvider, deviceRegistry, errorHandler, configProvider);
  }

  @Override
  public final Object get() {
    // Argument order matters: client, header builder, ErrorMapper11, RegistrationErrorMapper3,
    // HttpErrorMapper2, ClientErrorMapper. Go by the types, not the field names.
    return new MobileAuthRepository(mobileAuthClient.get(), tokenStore.get(), pushService.get(), deviceRegistry.get(), errorHandler.get(), configProvider.get());
  }
}
