/*
 * Dagger factory that builds an EncryptedDataHandler from a KeyStoreDelegate and a
 * FingerprintCrypto, each pulled from one of the two providers passed to create.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthComponentFactory implements Factory {
  private final Provider<KeyStoreDelegate> keyStoreDelegateProvider;
  private final Provider<FingerprintCrypto> fingerprintCryptoProvider;

  private AuthComponentFactory(Provider<KeyStoreDelegate> keyStoreDelegateProvider, Provider<FingerprintCrypto> fingerprintCryptoProvider) {
    this.keyStoreDelegateProvider = keyStoreDelegateProvider;
    this.fingerprintCryptoProvider = fingerprintCryptoProvider;
  }

  public static AuthComponentFactory create(Provider<KeyStoreDelegate> keyStoreDelegateProvider, Provider<FingerprintCrypto> fingerprintCryptoProvider) {
    return new AuthComponentFactory(keyStoreDelegateProvider, fingerprintCryptoProvider);
  }

  /**
   * Each call pulls from both providers and returns a new EncryptedDataHandler; because Factory is
   * used raw, the result is typed Object and callers cast it.
   */
  public final Object get() {
    return new EncryptedDataHandler(keyStoreDelegateProvider.get(), fingerprintCryptoProvider.get());
  }
}
