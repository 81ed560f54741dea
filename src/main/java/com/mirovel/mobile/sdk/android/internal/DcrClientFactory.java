package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.internal.retrofit.DCRClient;

import d.c.b_2;
import d.c.d_2;

import retrofit2.Retrofit;

public final class DcrClientFactory implements b_2 {

  private final RetrofitClientFactory retrofitClientFactory;
  private final f.a.a_2<Retrofit> retrofitProvider;

  /**
   * Private. Instances come only from create.
   */
  private DcrClientFactory(final RetrofitClientFactory retrofitClientFactory, final f.a.a_2<Retrofit> retrofitProvider) {
    this.retrofitClientFactory = retrofitClientFactory;
    this.retrofitProvider = retrofitProvider;
  }

  public static DcrClientFactory create(final RetrofitClientFactory retrofitClientFactory,
                                        final f.a.a_2<Retrofit> retrofitProvider) {
    return new DcrClientFactory(retrofitClientFactory, retrofitProvider);
  }

  @Override
  public final Object get() {
    // A new client on every call, built from the Retrofit the provider returns then. Nothing is
    // cached here.
    final DCRClient client = retrofitClientFactory.createDcrClient(retrofitProvider.get());
    d_2.c(client, "Cannot return null from a non-@Nullable @Provides method");
    return client;
  }
}
