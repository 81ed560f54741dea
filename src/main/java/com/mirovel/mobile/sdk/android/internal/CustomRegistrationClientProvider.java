/*
 * A Dagger factory that builds a CustomRegistrationClient by passing the Retrofit from its
 * provider to RetrofitClientFactory.createCustomRegistrationClient. Construction goes through the
 * static create method, because the constructor is private.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.internal.retrofit.CustomRegistrationClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CustomRegistrationClientProvider implements Factory {

  private final RetrofitClientFactory module;
  private final Provider<Retrofit> retrofitProvider;

  private CustomRegistrationClientProvider(final RetrofitClientFactory module, final Provider<Retrofit> provider) {
    this.module = module;
    retrofitProvider = provider;
  }

  public static CustomRegistrationClientProvider create(final RetrofitClientFactory module, final Provider<Retrofit> provider) {
    return new CustomRegistrationClientProvider(module, provider);
  }

  @Override
  public final Object get() {
    // The Retrofit provider is queried on every get, so the client uses whatever instance that
    // provider returns at that moment. A null client triggers a NullPointerException with the
    // message below.
    final CustomRegistrationClient client = module.createCustomRegistrationClient(retrofitProvider.get());
    Preconditions.checkNotNull(client, "Cannot return null from a non-@Nullable @Provides method");
    return client;
  }
}
