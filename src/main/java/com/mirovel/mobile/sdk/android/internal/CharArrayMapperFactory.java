package com.mirovel.mobile.sdk.android.internal;

import d.c.b_2;

import f.a.a_2;

public final class CharArrayMapperFactory implements b_2 {
  private final a_2<HandshakeClient> provider;

  private CharArrayMapperFactory(a_2<HandshakeClient> handshakeClientProvider) {
    this.provider = handshakeClientProvider;
  }

  public static CharArrayMapperFactory create(a_2<HandshakeClient> handshakeClientProvider) {
    return new CharArrayMapperFactory(handshakeClientProvider);
  }

  @Override
  public final Object get() {
    // Builds a RetryingInterceptor from the HandshakeClient provider, a new one on every get().
    return new RetryingInterceptor(provider.get());
  }
}
