/*
 * A Dagger factory that asks RetrofitModule for the ErrorResponse parser built from the injected
 * Retrofit. Each get builds a new parser, and a null result from the module fails immediately with
 * the standard non-null message.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class TokenServiceFactory implements Factory<ErrorBodyParser<ErrorResponse>> {

  private final RetrofitModule module;
  private final Provider<Retrofit> retrofitProvider;

  private TokenServiceFactory(RetrofitModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static TokenServiceFactory create(RetrofitModule module, Provider<Retrofit> retrofitProvider) {
    return new TokenServiceFactory(module, retrofitProvider);
  }

  @Override
  public final ErrorBodyParser<ErrorResponse> get() {
    ErrorBodyParser<ErrorResponse> instance = module.provideTokenService(retrofitProvider.get());
    Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
    return instance;
  }
}
