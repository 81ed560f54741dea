/*
 * Dagger factory whose shared instance returns a new, empty HttpClientConfig from every get call,
 * so separate results share no state.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

public final class HttpClientConfigFactory implements Factory {
  private static final HttpClientConfigFactory INSTANCE = new HttpClientConfigFactory();

  public static HttpClientConfigFactory getInstance() {
    return INSTANCE;
  }

  @Override
  public final Object get() {
    return new HttpClientConfig();
  }
}
