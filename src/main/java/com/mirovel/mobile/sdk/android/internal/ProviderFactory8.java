/*
 * Dagger factory that produces a new MessageDecryptor on each get(), built from the KeyRingReader
 * the provider returns at that moment. create is the only entry point.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProviderFactory8 implements Factory<MessageDecryptor> {

  private final Provider<KeyRingReader> provider;

  private ProviderFactory8(Provider<KeyRingReader> provider2) {
    this.provider = provider2;
  }

  @Override // javax.inject.Provider
  public final MessageDecryptor get() {
    return new MessageDecryptor(this.provider.get());
  }

  public static ProviderFactory8 create(Provider<KeyRingReader> provider2) {
    return new ProviderFactory8(provider2);
  }
}
