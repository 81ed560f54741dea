/*
 * Factory that produces a DCRClient on each get call. It pulls a Retrofit instance from the
 * injected provider and asks RetrofitClientFactory to build the client from it.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.internal.retrofit.DCRClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class DcrClientFactory implements Factory {

  private final RetrofitClientFactory retrofitClientFactory;
  private final javax.inject.Provider<Retrofit> retrofitProvider;

  /**
   * Private, so instances come only through create.
   */
  private DcrClientFactory(final RetrofitClientFactory retrofitClientFactory, final javax.inject.Provider<Retrofit> retrofitProvider) {
    this.retrofitClientFactory = retrofitClientFactory;
    this.retrofitProvider = retrofitProvider;
  }

  public static DcrClientFactory create(final RetrofitClientFactory retrofitClientFactory,
                                        final javax.inject.Provider<Retrofit> retrofitProvider) {
    return new DcrClientFactory(retrofitClientFactory, retrofitProvider);
  }

  @Override
  public final Object get() {
    // Retrofit is fetched on every get, so the provider's scoping decides whether clients share
    // one instance.
    final DCRClient client = retrofitClientFactory.createDcrClient(retrofitProvider.get());
    // A null client throws NullPointerException with this message instead of being returned.
    Preconditions.checkNotNull(client, "Cannot return null from a non-@Nullable @Provides method");
    return client;
  }
}
