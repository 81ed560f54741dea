package com.mirovel.mobile.sdk.android.internal;

import c.b.c.f_2;

import d.c.b_2;
import d.c.d_2;

/**
 * Supplies the HTTP client from module.createHttpClient. It is called on every get, so no instance
 * is held here.
 */
public final class ConfigProvider implements b_2 {

  private final SdkModule module;

  private ConfigProvider(final SdkModule module) {
    this.module = module;
  }

  public static ConfigProvider create(final SdkModule module) {

    return new ConfigProvider(module);
  }

  @Override
  public final Object get() {
    final f_2 httpClient = module.createHttpClient();
    d_2.c(httpClient, "Cannot return null from a non-@Nullable @Provides method");
    return httpClient;
  }
}
