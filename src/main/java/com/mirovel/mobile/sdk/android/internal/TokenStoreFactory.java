/*
 * Dagger factory that builds a new AuthenticatorSetSubmitter on each get, from the
 * HttpClientConfig the provider returns.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TokenStoreFactory implements Factory {
  private final Provider<HttpClientConfig> provider;

  private TokenStoreFactory(Provider<HttpClientConfig> provider) {
    this.provider = provider;
  }

  public static TokenStoreFactory create(Provider<HttpClientConfig> provider) {
    return new TokenStoreFactory(provider);
  }

  public Object get() {
    // The provider is consulted once per call.
    return new AuthenticatorSetSubmitter(this.provider.get());
  }
}
