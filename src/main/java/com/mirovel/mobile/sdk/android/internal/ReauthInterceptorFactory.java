package com.mirovel.mobile.sdk.android.internal;

import d.c.b_2;

import f.a.a_2;

/**
 * Each get() builds a new ReauthInterceptor. The arguments, handshake state, interceptor and
 * parser, must follow the constructor order.
 */
public final class ReauthInterceptorFactory implements b_2 {
  private final a_2<PayloadEncryptionPreference> handshakeStateProvider;
  private final a_2<HandshakeInterceptor> handshakeInterceptorProvider;
  private final a_2<JsonMapper> jsonParserProvider;

  private ReauthInterceptorFactory(a_2<PayloadEncryptionPreference> handshakeStateProvider, a_2<HandshakeInterceptor> handshakeInterceptorProvider, a_2<JsonMapper>
      jsonParserProvider) {
    this.handshakeStateProvider = handshakeStateProvider;
    this.handshakeInterceptorProvider = handshakeInterceptorProvider;
    this.jsonParserProvider = jsonParserProvider;
  }

  public static ReauthInterceptorFactory create(a_2<PayloadEncryptionPreference> handshakeStateProvider, a_2<HandshakeInterceptor> handshakeInterceptorProvider, a_2<JsonMapper>
      jsonParserProvider) {
    return new ReauthInterceptorFactory(handshakeStateProvider, handshakeInterceptorProvider, jsonParserProvider);
  }

  @Override
  public Object get() {
    return new ReauthInterceptor(handshakeStateProvider.get(), handshakeInterceptorProvider.get(), jsonParserProvider.get());
  }
}
