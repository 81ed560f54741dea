/*
 * A Dagger factory whose get returns SdkModule.getConfig each time. A null RequestConfig causes
 * Preconditions.checkNotNull to throw a NullPointerException instead of returning null.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceProvider implements Factory {

  private ServiceProvider(final SdkModule module) {

    this.module = module;
  }

  public static ServiceProvider create(SdkModule module) {
    return new ServiceProvider(module);
  }

  private final SdkModule module;

  @Override
  public final Object get() {

    final RequestConfig config = module.getConfig();
    Preconditions.checkNotNull(config, "Cannot return null from a non-@Nullable @Provides method");
    return config;
  }
}
