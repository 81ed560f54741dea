/*
 * A Dagger factory that passes the Retrofit instance from its provider to
 * RetrofitModule.provideDeviceService, giving a parser for ChallengeResponse error bodies.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DeviceServiceFactory implements Factory<ErrorBodyParser<ChallengeResponse>> {

  private final RetrofitModule module;
  private final Provider<Retrofit> retrofitProvider;

  private DeviceServiceFactory(RetrofitModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static DeviceServiceFactory create(RetrofitModule module, Provider<Retrofit> retrofitProvider) {
    return new DeviceServiceFactory(module, retrofitProvider);
  }

  @Override
  public final ErrorBodyParser<ChallengeResponse> get() {
    ErrorBodyParser<ChallengeResponse> instance = module.provideDeviceService(retrofitProvider.get());
    // Fails fast with a NullPointerException if the module ever returns null, because this binding
    // is declared non-nullable.
    Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
    return instance;
  }
}
