package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.internal.retrofit.CustomRegistrationClient;

import d.c.b_2;
import d.c.d_2;

import f.a.a_2;

import retrofit2.Retrofit;

/**
 * Builds a CustomRegistrationClient from the Retrofit instance that the injected provider yields.
 * Both are fetched on every get, so sharing depends on that provider and the factory.
 */
public final class CustomRegistrationClientProvider implements b_2 {

  private final RetrofitClientFactory module;
  private final a_2<Retrofit> retrofitProvider;

  private CustomRegistrationClientProvider(final RetrofitClientFactory module, final a_2<Retrofit> provider) {
    this.module = module;
    retrofitProvider = provider;
  }

  public static CustomRegistrationClientProvider create(final RetrofitClientFactory module, final a_2<Retrofit> provider) {
    return new CustomRegistrationClientProvider(module, provider);
  }

  @Override
  public final Object get() {
    final CustomRegistrationClient client = module.createCustomRegistrationClient(retrofitProvider.get());
    d_2.c(client, "Cannot return null from a non-@Nullable @Provides method");
    return client;
  }
}
