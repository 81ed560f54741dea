/*
 * Dagger factory that creates a new ReauthInterceptor on each get(). It supplies the payload
 * encryption preference, the HandshakeInterceptor used as the fallback and the JSON mapper that
 * reads error bodies.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReauthInterceptorFactory implements Factory {
  private final Provider<PayloadEncryptionPreference> handshakeStateProvider;
  private final Provider<HandshakeInterceptor> handshakeInterceptorProvider;
  private final Provider<JsonMapper> jsonParserProvider;

  private ReauthInterceptorFactory(Provider<PayloadEncryptionPreference> handshakeStateProvider, Provider<HandshakeInterceptor> handshakeInterceptorProvider, Provider<JsonMapper>
      jsonParserProvider) {
    this.handshakeStateProvider = handshakeStateProvider;
    this.handshakeInterceptorProvider = handshakeInterceptorProvider;
    this.jsonParserProvider = jsonParserProvider;
  }

  public static ReauthInterceptorFactory create(Provider<PayloadEncryptionPreference> handshakeStateProvider, Provider<HandshakeInterceptor> handshakeInterceptorProvider, Provider<JsonMapper>
      jsonParserProvider) {
    return new ReauthInterceptorFactory(handshakeStateProvider, handshakeInterceptorProvider, jsonParserProvider);
  }

  @Override
  public Object get() {
    // Each provider is asked once per get(). Whether the HandshakeInterceptor, and with it its
    // retry count, is shared between ReauthInterceptors depends on that provider's binding.
    return new ReauthInterceptor(handshakeStateProvider.get(), handshakeInterceptorProvider.get(), jsonParserProvider.get());
  }
}
