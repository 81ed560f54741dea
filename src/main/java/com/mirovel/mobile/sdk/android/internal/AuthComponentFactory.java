package com.mirovel.mobile.sdk.android.internal;

import d.c.b_2;

import f.a.a_2;

/**
 * Each get() creates a new EncryptedDataHandler, and both dependencies are resolved from their
 * providers on every call.
 */
public final class AuthComponentFactory implements b_2<Object> {
  private final a_2<KeyStoreDelegate> keyStoreDelegateProvider;
  private final a_2<FingerprintCrypto> fingerprintCryptoProvider;

  private AuthComponentFactory(a_2<KeyStoreDelegate> keyStoreDelegateProvider, a_2<FingerprintCrypto> fingerprintCryptoProvider) {
    this.keyStoreDelegateProvider = keyStoreDelegateProvider;
    this.fingerprintCryptoProvider = fingerprintCryptoProvider;
  }

  public static AuthComponentFactory create(a_2<KeyStoreDelegate> keyStoreDelegateProvider, a_2<FingerprintCrypto> fingerprintCryptoProvider) {
    return new AuthComponentFactory(keyStoreDelegateProvider, fingerprintCryptoProvider);
  }

  public final Object get() {
    return new EncryptedDataHandler(keyStoreDelegateProvider.get(), fingerprintCryptoProvider.get());
  }
}
