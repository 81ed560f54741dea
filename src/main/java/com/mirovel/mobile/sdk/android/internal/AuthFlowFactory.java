/*
 * Dagger factory that builds a new KeyGenerator on every get() call, taking one instance from each
 * of four injected providers. The constructor is private, so the static create method is the only
 * way to obtain the factory.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthFlowFactory implements Factory<KeyGenerator> {
  private final Provider<AuthMethodProvider> deviceProvider;
  private final Provider<StoreFactory2> keyProvider;
  private final Provider<SecuritySettingsStorage> cryptoProvider;
  private final Provider<ByteToCharEncoder> httpProvider;

  private AuthFlowFactory(Provider<AuthMethodProvider> provider, Provider<StoreFactory2> provider2, Provider<SecuritySettingsStorage> provider3, Provider<ByteToCharEncoder> provider4) {
    this.deviceProvider = provider;
    this.keyProvider = provider2;
    this.cryptoProvider = provider3;
    this.httpProvider = provider4;
  }

  /**
   * Each call asks every provider afresh and passes the results in a fixed order. Whether those
   * objects are shared between calls depends on how each provider is scoped.
   */
  @Override // javax.inject.Provider
  public final KeyGenerator get() {
    return new KeyGenerator(this.deviceProvider.get(), this.keyProvider.get(), this.cryptoProvider.get(), this.httpProvider.get());
  }

  public static AuthFlowFactory create(Provider<AuthMethodProvider> provider, Provider<StoreFactory2> provider2, Provider<SecuritySettingsStorage> provider3, Provider<ByteToCharEncoder> provider4) {
    return new AuthFlowFactory(provider, provider2, provider3, provider4);
  }
}
