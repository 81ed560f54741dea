/*
 * Factory that produces an ExchangePgpKeysClient on each get call. It pulls a Retrofit instance
 * from the injected provider and asks RetrofitClientFactory to build the client from it.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.internal.retrofit.ExchangePgpKeysClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class ExchangePgpKeysClientFactory implements Factory {

  private final RetrofitClientFactory retrofitClientFactory;
  private final javax.inject.Provider<Retrofit> retrofitProvider;

  /**
   * Private, so instances come only through create.
   */
  private ExchangePgpKeysClientFactory(final RetrofitClientFactory retrofitClientFactory,
      final javax.inject.Provider<Retrofit> retrofitProvider) {
    this.retrofitClientFactory = retrofitClientFactory;
    this.retrofitProvider = retrofitProvider;
  }

  public static ExchangePgpKeysClientFactory create(final RetrofitClientFactory retrofitClientFactory,
      final javax.inject.Provider<Retrofit> retrofitProvider) {
    return new ExchangePgpKeysClientFactory(retrofitClientFactory, retrofitProvider);
  }

  @Override
  public final Object get() {
    // Retrofit is fetched on every get, so the provider's scoping decides whether clients share
    // one instance.
    final ExchangePgpKeysClient client = retrofitClientFactory.createExchangePgpKeysClient(retrofitProvider.get());
    // A null client throws NullPointerException with this message instead of being returned.
    Preconditions.checkNotNull(client, "Cannot return null from a non-@Nullable @Provides method");
    return client;
  }
}
