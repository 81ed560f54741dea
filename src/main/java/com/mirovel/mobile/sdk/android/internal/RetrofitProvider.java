/*
 * Builds the Retrofit instance for dependency injection through RetrofitModule.createRetrofit. On
 * each get() it fetches the client config model, the HttpClientProvider and the Gson instance from
 * their providers. The field names do not match their types: converterProvider holds the
 * HttpClientProvider and interceptorProvider holds Gson.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.google.gson.Gson;
import com.mirovel.mobile.sdk.android.model.MirovelClientConfigModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RetrofitProvider implements Factory {
  private final RetrofitModule module;
  private final Provider<MirovelClientConfigModel> clientProvider;
  private final Provider<HttpClientProvider> converterProvider;
  private final Provider<Gson> interceptorProvider;

  private RetrofitProvider(final RetrofitModule module, final Provider<MirovelClientConfigModel> clientProvider,
      final Provider<HttpClientProvider> converterProvider, final Provider<Gson> interceptorProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.converterProvider = converterProvider;
    this.interceptorProvider = interceptorProvider;
  }

  public static RetrofitProvider create(final RetrofitModule module, final Provider<MirovelClientConfigModel> clientProvider,
      final Provider<HttpClientProvider> converterProvider, final Provider<Gson> interceptorProvider) {
    return new RetrofitProvider(module, clientProvider, converterProvider, interceptorProvider);
  }

  /**
   * The argument order passed to createRetrofit is config, HttpClientProvider, then Gson. A null
   * result from the module throws a NullPointerException carrying the message below.
   */
  @Override
  public final Object get() {
    return Preconditions
        .checkNotNull(module.createRetrofit(clientProvider.get(), converterProvider.get(), interceptorProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
