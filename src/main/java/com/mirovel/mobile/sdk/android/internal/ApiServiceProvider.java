/*
 * Supplies the profile service for dependency injection: each get() takes a fresh value from the
 * Retrofit provider and passes it to RetrofitModule.provideProfileService. The result is not
 * cached here.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiServiceProvider implements Factory {
  private final RetrofitModule module;
  private final Provider<Retrofit> retrofit;

  private ApiServiceProvider(final RetrofitModule module, final Provider<Retrofit> retrofit) {
    this.module = module;
    this.retrofit = retrofit;
  }

  public static ApiServiceProvider create(final RetrofitModule module,
      final Provider<Retrofit> retrofit) {
    return new ApiServiceProvider(module, retrofit);
  }

  @Override
  public final Object get() {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // method returns null, so callers of get() never receive null.
    return Preconditions
        .checkNotNull(module.provideProfileService(retrofit.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
