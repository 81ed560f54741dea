/*
 * Dagger factory that yields the MobileAuthClient. Each get() passes the provider's current
 * Retrofit instance to RetrofitClientFactory.createMobileAuthClient.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.internal.retrofit.MobileAuthClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MobileAuthClientFactory implements Factory {
  private final RetrofitClientFactory retrofitClientFactory;
  private final Provider<Retrofit> retrofitProvider;

  private MobileAuthClientFactory(RetrofitClientFactory retrofitClientFactory, Provider<Retrofit> retrofitProvider) {
    this.retrofitClientFactory = retrofitClientFactory;
    this.retrofitProvider = retrofitProvider;
  }

  public static MobileAuthClientFactory create(RetrofitClientFactory retrofitClientFactory, Provider<Retrofit> retrofitProvider) {
    return new MobileAuthClientFactory(retrofitClientFactory, retrofitProvider);
  }

  @Override
  public Object get() {
    MobileAuthClient result = retrofitClientFactory.createMobileAuthClient(retrofitProvider.get());
    // A null client makes checkNotNull throw a NullPointerException with this message, so null
    // never reaches the injector.
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }
}
