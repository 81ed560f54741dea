package com.mirovel.mobile.sdk.android.internal;

import d.c.b_2;

import f.a.a_2;

public final class TokenStoreFactory implements b_2 {
  private final a_2<HttpClientConfig> provider;

  private TokenStoreFactory(a_2<HttpClientConfig> provider) {
    this.provider = provider;
  }

  public static TokenStoreFactory create(a_2<HttpClientConfig> provider) {
    return new TokenStoreFactory(provider);
  }

  public Object get() {
    // A new AuthenticatorSetSubmitter is built on every call, and the provider is queried each
    // time.
    return new AuthenticatorSetSubmitter(this.provider.get());
  }
}
