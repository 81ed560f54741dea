package com.mirovel.mobile.sdk.android.internal;

import d.c.b_2;

import f.a.a_2;

public final class KeyDerivationHelperFactory implements b_2 {
  private final a_2<DeviceIdentifierProvider> deviceIdentifierProvider;
  private final a_2<SaltStore> saltStoreProvider;
  private final a_2<ByteStringCodec> byteStringCodecProvider;
  private final a_2<Pbkdf2KeyDeriver> pbkdf2KeyDeriverProvider;
  private final a_2<ReseedingRandom> reseedingRandomProvider;

  private KeyDerivationHelperFactory(final a_2<DeviceIdentifierProvider> deviceIdentifierProvider, final a_2<SaltStore> saltStoreProvider,
                                     final a_2<ByteStringCodec> byteStringCodecProvider, final a_2<Pbkdf2KeyDeriver> pbkdf2KeyDeriverProvider,
                                     final a_2<ReseedingRandom> reseedingRandomProvider) {
    // The fields are assigned in a different order than the parameters, which has no effect
    // because every field is set.
    this.saltStoreProvider = saltStoreProvider;
    this.byteStringCodecProvider = byteStringCodecProvider;
    this.pbkdf2KeyDeriverProvider = pbkdf2KeyDeriverProvider;
    this.reseedingRandomProvider = reseedingRandomProvider;
    this.deviceIdentifierProvider = deviceIdentifierProvider;
  }

  public static KeyDerivationHelperFactory create(final a_2<DeviceIdentifierProvider> deviceIdentifierProvider, final a_2<SaltStore> saltStoreProvider,
                                                  final a_2<ByteStringCodec> byteStringCodecProvider, final a_2<Pbkdf2KeyDeriver> pbkdf2KeyDeriverProvider,
                                                  final a_2<ReseedingRandom> reseedingRandomProvider) {
    return new KeyDerivationHelperFactory(deviceIdentifierProvider, saltStoreProvider, byteStringCodecProvider, pbkdf2KeyDeriverProvider,
        reseedingRandomProvider);
  }

  @Override
  public final Object get() {
    // The order here is what KeyDerivationHelper receives: device identifier, salt store, codec,
    // PBKDF2 deriver, random.
    return new KeyDerivationHelper(this.deviceIdentifierProvider.get(), this.saltStoreProvider.get(), this.byteStringCodecProvider.get(),
        this.pbkdf2KeyDeriverProvider.get(), this.reseedingRandomProvider.get());
  }
}
