package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.internal.retrofit.MobileAuthClient;

import d.c.b_2;
import d.c.d_2;

import f.a.a_2;

import retrofit2.Retrofit;

public final class MobileAuthClientFactory implements b_2 {
  private final RetrofitClientFactory retrofitClientFactory;
  private final a_2<Retrofit> retrofitProvider;

  private MobileAuthClientFactory(RetrofitClientFactory retrofitClientFactory, a_2<Retrofit> retrofitProvider) {
    this.retrofitClientFactory = retrofitClientFactory;
    this.retrofitProvider = retrofitProvider;
  }

  public static MobileAuthClientFactory create(RetrofitClientFactory retrofitClientFactory, a_2<Retrofit> retrofitProvider) {
    return new MobileAuthClientFactory(retrofitClientFactory, retrofitProvider);
  }

  /**
   * Each call builds a new MobileAuthClient from whatever Retrofit instance the provider returns
   * at that moment.
   */
  @Override
  public Object get() {
    MobileAuthClient result = retrofitClientFactory.createMobileAuthClient(retrofitProvider.get());
    d_2.c(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }
}
