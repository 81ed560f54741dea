package com.mirovel.mobile.sdk.android.internal;

import d.c.b_2;

public final class HttpClientConfigFactory implements b_2 {
  private static final HttpClientConfigFactory INSTANCE = new HttpClientConfigFactory();

  public static HttpClientConfigFactory getInstance() {
    return INSTANCE;
  }

  /**
   * Each get builds a new, empty HttpClientConfig, so data set on one instance is not seen by
   * another.
   */
  @Override
  public final Object get() {
    return new HttpClientConfig();
  }
}
