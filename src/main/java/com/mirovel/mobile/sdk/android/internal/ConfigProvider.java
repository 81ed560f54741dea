/*
 * A Dagger factory whose get returns the Gson built by SdkModule.createHttpClient on each call. A
 * null result makes Preconditions.checkNotNull throw a NullPointerException carrying the given
 * message instead of returning null.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigProvider implements Factory {

  private final SdkModule module;

  private ConfigProvider(final SdkModule module) {
    this.module = module;
  }

  public static ConfigProvider create(final SdkModule module) {

    return new ConfigProvider(module);
  }

  @Override
  public final Object get() {
    final Gson httpClient = module.createHttpClient();
    Preconditions.checkNotNull(httpClient, "Cannot return null from a non-@Nullable @Provides method");
    return httpClient;
  }
}
