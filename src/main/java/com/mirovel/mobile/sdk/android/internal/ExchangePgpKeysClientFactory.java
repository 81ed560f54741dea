package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.internal.retrofit.ExchangePgpKeysClient;

import d.c.b_2;
import d.c.d_2;

import retrofit2.Retrofit;

public final class ExchangePgpKeysClientFactory implements b_2 {

  private final RetrofitClientFactory retrofitClientFactory;
  private final f.a.a_2<Retrofit> retrofitProvider;

  /**
   * Private. Instances come only from create.
   */
  private ExchangePgpKeysClientFactory(final RetrofitClientFactory retrofitClientFactory,
      final f.a.a_2<Retrofit> retrofitProvider) {
    this.retrofitClientFactory = retrofitClientFactory;
    this.retrofitProvider = retrofitProvider;
  }

  public static ExchangePgpKeysClientFactory create(final RetrofitClientFactory retrofitClientFactory,
      final f.a.a_2<Retrofit> retrofitProvider) {
    return new ExchangePgpKeysClientFactory(retrofitClientFactory, retrofitProvider);
  }

  @Override
  public final Object get() {
    // Builds a new client on every call from whatever Retrofit the provider returns at that
    // moment. Nothing is cached here.
    final ExchangePgpKeysClient client = retrofitClientFactory.createExchangePgpKeysClient(retrofitProvider.get());
    d_2.c(client, "Cannot return null from a non-@Nullable @Provides method");
    return client;
  }
}
