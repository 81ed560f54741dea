package com.mirovel.mobile.sdk.android.internal;

import d.c.b_2;
import d.c.d_2;

/**
 * Supplies the module's RequestConfig. getConfig is called on every get, and nothing is cached
 * here.
 */
public final class ServiceProvider implements b_2 {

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
    d_2.c(config, "Cannot return null from a non-@Nullable @Provides method");
    return config;
  }
}
