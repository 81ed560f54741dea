/*
 * Dagger factory that builds a new BasicAuthHeaderBuilder on each get, taking a codec from the
 * supplied provider at that moment; instances come only from create.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProviderWrapper implements Factory {
  private final Provider<ByteStringCodec> codecProvider;

  private ProviderWrapper(Provider<ByteStringCodec> codecProvider) {
    this.codecProvider = codecProvider;
  }

  @Override
  public Object get() {
    return new BasicAuthHeaderBuilder(codecProvider.get());
  }

  public static ProviderWrapper create(Provider<ByteStringCodec> codecProvider) {
    return new ProviderWrapper(codecProvider);
  }
}
