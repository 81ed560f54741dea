/*
 * Dagger factory that yields the app-to-web single sign-on Retrofit client. get() takes a Retrofit
 * instance from the provider and passes it to RetrofitClientFactory.createAppToWebClient.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.internal.retrofit.AppToWebSingleSignOnClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppToWebSingleSignOnClientFactory implements Factory {
  private final RetrofitClientFactory retrofitClientFactory;
  private final Provider<Retrofit> retrofitProvider;

  private AppToWebSingleSignOnClientFactory(RetrofitClientFactory retrofitClientFactory, Provider<Retrofit> retrofitProvider) {
    this.retrofitClientFactory = retrofitClientFactory;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * The constructor is private, so instances come only from create; nothing is resolved until
   * get() runs.
   */
  public static AppToWebSingleSignOnClientFactory create(RetrofitClientFactory retrofitClientFactory, Provider<Retrofit> retrofitProvider) {
    return new AppToWebSingleSignOnClientFactory(retrofitClientFactory, retrofitProvider);
  }

  @Override
  public Object get() {
    AppToWebSingleSignOnClient result = retrofitClientFactory.createAppToWebClient(retrofitProvider.get());
    // A null client makes checkNotNull throw a NullPointerException with this message, so null
    // never reaches the injector.
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }
}
