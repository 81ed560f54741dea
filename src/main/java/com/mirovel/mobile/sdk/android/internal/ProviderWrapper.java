package com.mirovel.mobile.sdk.android.internal;

import d.c.b_2;

import f.a.a_2;

public final class ProviderWrapper implements b_2 {
  private final a_2<ByteStringCodec> codecProvider;

  private ProviderWrapper(a_2<ByteStringCodec> codecProvider) {
    this.codecProvider = codecProvider;
  }

  @Override
  public Object get() {
    // Each get() builds a new BasicAuthHeaderBuilder with a codec fetched from the provider at
    // that moment.
    return new BasicAuthHeaderBuilder(codecProvider.get());
  }

  public static ProviderWrapper create(a_2<ByteStringCodec> codecProvider) {
    return new ProviderWrapper(codecProvider);
  }
}
