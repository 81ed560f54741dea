/*
 * Dagger factory whose get call builds a new RetryingInterceptor around a HandshakeClient taken
 * from the provider; each call creates a fresh instance and fetches the client again.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CharArrayMapperFactory implements Factory {
  private final Provider<HandshakeClient> provider;

  private CharArrayMapperFactory(Provider<HandshakeClient> handshakeClientProvider) {
    this.provider = handshakeClientProvider;
  }

  public static CharArrayMapperFactory create(Provider<HandshakeClient> handshakeClientProvider) {
    return new CharArrayMapperFactory(handshakeClientProvider);
  }

  @Override
  public final Object get() {
    return new RetryingInterceptor(provider.get());
  }
}
