/*
 * Dagger factory that builds a new KeyDerivationHelper on every get call from five providers:
 * device identifier, salt store, byte-string codec, PBKDF2 deriver and reseeding random source.
 * create stores the providers without resolving any of them.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KeyDerivationHelperFactory implements Factory {
  private final Provider<DeviceIdentifierProvider> deviceIdentifierProvider;
  private final Provider<SaltStore> saltStoreProvider;
  private final Provider<ByteStringCodec> byteStringCodecProvider;
  private final Provider<Pbkdf2KeyDeriver> pbkdf2KeyDeriverProvider;
  private final Provider<ReseedingRandom> reseedingRandomProvider;

  /**
   * Private, so instances come only from create.
   */
  private KeyDerivationHelperFactory(final Provider<DeviceIdentifierProvider> deviceIdentifierProvider, final Provider<SaltStore> saltStoreProvider,
                                     final Provider<ByteStringCodec> byteStringCodecProvider, final Provider<Pbkdf2KeyDeriver> pbkdf2KeyDeriverProvider,
                                     final Provider<ReseedingRandom> reseedingRandomProvider) {
    // Fields are assigned in a different order from the parameters. Each is final and set exactly
    // once, so only the order used in get affects the helper that is built.
    this.saltStoreProvider = saltStoreProvider;
    this.byteStringCodecProvider = byteStringCodecProvider;
    this.pbkdf2KeyDeriverProvider = pbkdf2KeyDeriverProvider;
    this.reseedingRandomProvider = reseedingRandomProvider;
    this.deviceIdentifierProvider = deviceIdentifierProvider;
  }

  public static KeyDerivationHelperFactory create(final Provider<DeviceIdentifierProvider> deviceIdentifierProvider, final Provider<SaltStore> saltStoreProvider,
                                                  final Provider<ByteStringCodec> byteStringCodecProvider, final Provider<Pbkdf2KeyDeriver> pbkdf2KeyDeriverProvider,
                                                  final Provider<ReseedingRandom> reseedingRandomProvider) {
    return new KeyDerivationHelperFactory(deviceIdentifierProvider, saltStoreProvider, byteStringCodecProvider, pbkdf2KeyDeriverProvider,
        reseedingRandomProvider);
  }

  @Override
  public final Object get() {
    // Providers are resolved in the order the constructor takes them: device identifier, salt
    // store, codec, deriver, random. Every get resolves all five again, so sharing depends on how
    // each provider is scoped.
    return new KeyDerivationHelper(this.deviceIdentifierProvider.get(), this.saltStoreProvider.get(), this.byteStringCodecProvider.get(),
        this.pbkdf2KeyDeriverProvider.get(), this.reseedingRandomProvider.get());
  }
}
