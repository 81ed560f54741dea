package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.internal.retrofit.AppToWebSingleSignOnClient;

import d.c.b_2;
import d.c.d_2;

import f.a.a_2;

import retrofit2.Retrofit;

public final class AppToWebSingleSignOnClientFactory implements b_2 {
  private final RetrofitClientFactory retrofitClientFactory;
  private final a_2<Retrofit> retrofitProvider;

  private AppToWebSingleSignOnClientFactory(RetrofitClientFactory retrofitClientFactory, a_2<Retrofit> retrofitProvider) {
    this.retrofitClientFactory = retrofitClientFactory;
    this.retrofitProvider = retrofitProvider;
  }

  public static AppToWebSingleSignOnClientFactory create(RetrofitClientFactory retrofitClientFactory, a_2<Retrofit> retrofitProvider) {
    return new AppToWebSingleSignOnClientFactory(retrofitClientFactory, retrofitProvider);
  }

  /**
   * Each call builds a new single sign-on client from whatever Retrofit instance the provider
   * returns at that moment.
   */
  @Override
  public Object get() {
    AppToWebSingleSignOnClient result = retrofitClientFactory.createAppToWebClient(retrofitProvider.get());
    d_2.c(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }
}
