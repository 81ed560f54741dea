/*
 * Dagger factory that yields the PushEnrollmentClient. Each get() passes the provider's current
 * Retrofit instance to RetrofitClientFactory.createPushEnrollmentClient.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.internal.retrofit.PushEnrollmentClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class PushEnrollmentClientFactory implements Factory {
  private final RetrofitClientFactory retrofitClientFactory;
  private final Provider<Retrofit> retrofitProvider;

  private PushEnrollmentClientFactory(RetrofitClientFactory retrofitClientFactory, Provider<Retrofit> retrofitProvider) {
    this.retrofitClientFactory = retrofitClientFactory;
    this.retrofitProvider = retrofitProvider;
  }

  public static PushEnrollmentClientFactory create(RetrofitClientFactory retrofitClientFactory, Provider<Retrofit> retrofitProvider) {
    return new PushEnrollmentClientFactory(retrofitClientFactory, retrofitProvider);
  }

  @Override
  public Object get() {
    PushEnrollmentClient result = retrofitClientFactory.createPushEnrollmentClient(retrofitProvider.get());
    // A null client makes checkNotNull throw a NullPointerException with this message, so null
    // never reaches the injector.
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }
}
