/*
 * Dagger factory that yields the OAuthClient. Each get() passes the provider's current Retrofit
 * instance to RetrofitClientFactory.createOAuthClient.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.internal.retrofit.OAuthClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class OAuthClientFactory implements Factory {
  private final RetrofitClientFactory retrofitClientFactory;
  private final Provider<Retrofit> retrofitProvider;

  private OAuthClientFactory(RetrofitClientFactory retrofitClientFactory, Provider<Retrofit> retrofitProvider) {
    this.retrofitClientFactory = retrofitClientFactory;
    this.retrofitProvider = retrofitProvider;
  }

  public static OAuthClientFactory create(RetrofitClientFactory retrofitClientFactory, Provider<Retrofit> retrofitProvider) {
    return new OAuthClientFactory(retrofitClientFactory, retrofitProvider);
  }

  @Override
  public Object get() {
    OAuthClient result = retrofitClientFactory.createOAuthClient(retrofitProvider.get());
    // A null client makes checkNotNull throw a NullPointerException with this message, so null
    // never reaches the injector.
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }
}
